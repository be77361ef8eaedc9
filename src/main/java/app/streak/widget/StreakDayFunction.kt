/*
 * Derives a value from a widget day's date string. Kinds 0 and 2 give the parsed LocalDate, while
 * 1 and any other kind give the narrow weekday name in the default locale.
 */
package app.streak.widget

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData

class StreakDayFunction(@JvmField val dayInfo: StreakWidgetData.DayInfo, @JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // parse expects ISO text such as 2024-03-05 and throws DateTimeParseException otherwise.
        0 -> LocalDate.parse(dayInfo.dayStr)
        1 -> LocalDate.parse(dayInfo.dayStr).dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
        2 -> LocalDate.parse(dayInfo.dayStr)
        else -> LocalDate.parse(dayInfo.dayStr).dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
    }

}
