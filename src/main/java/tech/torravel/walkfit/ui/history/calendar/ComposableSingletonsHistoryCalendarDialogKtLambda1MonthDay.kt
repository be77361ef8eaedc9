/*
 * Draws each day of the month preview with Day and flags it when its date is one of the dates the
 * drawer was built with.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

class ComposableSingletonsHistoryCalendarDialogKtLambda1MonthDay(val highlightedDates: List<LocalDate>) : CalendarMonthDayDrawer {

    @Composable
    override fun draw(date: ImmutableHolder<LocalDate>) = invoke(date)

    @Composable
    fun invoke(date: ImmutableHolder<LocalDate>) {
        // The lookup is remembered per list and date, so it reruns only when either changes. A
        // date outside the list's month never matches.
        val isHighlighted = remember(highlightedDates, date) { highlightedDates.contains(date.value) }
        Day(ComposableSingletonsHistoryCalendarDialogKtLambda1Day, date, isHighlighted)
    }
}
