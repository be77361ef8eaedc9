/*
 * Builds preview day drawers for a calendar month: it remembers a random set of dates in the
 * month, then returns a drawer that renders each day with CalendarDay, selected when its date is
 * in that set.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class HistoryCalendarScreenPreviewLambda : @Composable
(CalendarMonthScope, ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer {

    @Composable
    override fun invoke(
        monthScope: CalendarMonthScope,
        monthDate: ImmutableHolder<LocalDate>,
    ): CalendarMonthDayDrawer {
        // Keyed on monthDate, so the random picks stay the same across recompositions and change
        // only with the month.
        val indexes = remember(monthDate) {
            val lastDate = monthDate.value.plusMonths(1).minusDays(1)
            // Picks 0 to lastDay dates; duplicates can occur.
            List((0..lastDate.dayOfMonth).random()) {
                val day = (1..lastDate.dayOfMonth).random()
                monthDate.value.withDayOfMonth(day)
            }
        }
        return object : CalendarMonthDayDrawer {
            @Composable
            override fun drawDay(date: ImmutableHolder<LocalDate>) {
                // Linear search over at most 31 dates.
                val isSelected = remember(indexes, date) { indexes.contains(date.value) }
                CalendarDay(
                    onDateClick = { },
                    date = date,
                    isSelected = isSelected,
                )
            }
        }
    }
}
