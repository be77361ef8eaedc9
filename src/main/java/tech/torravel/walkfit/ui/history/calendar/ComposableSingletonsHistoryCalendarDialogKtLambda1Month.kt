/*
 * Supplies the per-day drawer that Month uses. Given the month's first day, it builds a fixed list
 * of seven dates in that month and returns a drawer holding that list.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

val ComposableSingletonsHistoryCalendarDialogKtLambda1Month: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer = { monthDate ->
    val highlightedDates = remember(monthDate) {
        // withDayOfMonth throws for a day the month lacks; the largest day used is 23, which every
        // month has. The list is only searched with contains, so its unsorted order does not
        // matter.
        listOf<LocalDate>(
            monthDate.value.withDayOfMonth(1),
            monthDate.value.withDayOfMonth(2),
            monthDate.value.withDayOfMonth(10),
            monthDate.value.withDayOfMonth(11),
            monthDate.value.withDayOfMonth(15),
            monthDate.value.withDayOfMonth(23),
            monthDate.value.withDayOfMonth(17))
    }
    ComposableSingletonsHistoryCalendarDialogKtLambda1MonthDay(highlightedDates)
}
