/*
 * Bundles a calendar's dates, per-day drawer and modifier so that calling the object composes one
 * of two calendar layouts with exactly those arguments.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.features.history.ui.calendar.HistoryCalendarScreen

// Recomposition callback; [variant] selects which calendar composable is restarted.
class CalendarLambda(
    val dates: PersistentList<*>,
    val monthDaysDrawer: @Composable tech.torravel.walkfit.features.history.ui.calendar.CalendarMonthScope.(ImmutableHolder<LocalDate>) -> tech.torravel.walkfit.features.history.ui.calendar.CalendarMonthDayDrawer,
    val modifier: Modifier,
    val variant: Int,
) {

    @Composable
    operator fun invoke() {
        // Only variant 0 draws WeekRow; every other value, negatives included, falls through to
        // HistoryCalendarScreen with the same three arguments.
        when (variant) {
            0 -> {
                WeekRow(dates, monthDaysDrawer, modifier)
            }
            else -> {
                HistoryCalendarScreen(dates, monthDaysDrawer, modifier)
            }
        }
    }
}
