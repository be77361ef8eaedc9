package tech.torravel.walkfit.features.reminder.dialogs

import androidx.annotation.StringRes

import java.time.LocalTime

import tech.torravel.walkfit.features.reminder.R

internal enum class TimePeriod(@StringRes val resId: Int) {
    Am(R.string.reminder_am),
    Pm(R.string.reminder_pm);

    // Shifts the time by 12 hours unless it already lies in this period.
    operator fun plus(time: LocalTime): LocalTime {
        // Hour 0 belongs to neither period, so Am + 00:30 gives 12:30. LocalTime wraps past
        // midnight, so Am + 14:00 gives 02:00.
        return when {
            this == Am && time.hour in 1..11 -> time
            this == Pm && time.hour in 12..23 -> time
            else -> time.plusHours(12)
        }
    }

    companion object
}
