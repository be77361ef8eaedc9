/*
 * Formats reminder times for display following the device's 12- or 24-hour setting, and keeps a
 * cached list of DayOfWeek entries.
 */
package tech.torravel.walkfit.features.reminder.utils

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.enums.enumEntries

object ReminderTextFormatter {

    @Composable
    fun formatTime(time: LocalTime?): String? {
        val context = LocalContext.current
        // Keyed on time only, so the hour-format setting is read when the time value changes, not
        // on every recomposition.
        return remember(time) {
            val pattern = if (DateFormat.is24HourFormat(context)) {
                "HH:mm"
            } else {
                "hh:mm a"
            }
            // A null time yields null. In 12-hour mode 21:05 gives "09:05 PM", which is lowercased
            // to "09:05 pm".
            time?.format(DateTimeFormatter.ofPattern(pattern))?.lowercase(Locale.ROOT)
        }
    }

    object EntriesMappings {

        /**
         * Holds DayOfWeek values in declaration order, Monday through Sunday.
         */
        @OptIn(ExperimentalStdlibApi::class)
        val dayOfWeekEntries = enumEntries<DayOfWeek>()
    }
}
