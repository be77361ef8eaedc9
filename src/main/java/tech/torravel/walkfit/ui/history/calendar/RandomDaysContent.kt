/*
 * Supplies preview data for the history calendar: a month-content lambda that marks randomly
 * chosen days as filled. It also holds previews that render the calendar over fifteen months and a
 * single unfilled day.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.toImmutableHolder
import tech.torravel.walkfit.components_compose.theme.WhiteTheme
import java.time.LocalDate
import kotlin.random.Random

/**
 * Preview month content that marks a random set of days of the month as filled.
 */
internal val RandomDaysContent: @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer =
    { monthDate ->
        val days = remember(monthDate) {
            // The holder's date is treated as the month's first day; the preview below always
            // passes first-of-month dates.
            val monthStart = monthDate.value
            // Last day of the month: for February 2024, Feb 1 plus one month is Mar 1, minus one
            // day is Feb 29, so dayOfMonth is 29.
            val monthEnd = monthStart.plusMonths(1).minusDays(1)

            buildList {
                // Both ranges are inclusive, so anywhere from zero to every day may be picked.
                // Repeated picks add duplicates, so fewer distinct days may end up filled.
                repeat(Random.nextInt(0..monthEnd.dayOfMonth)) {
                    add(monthStart.withDayOfMonth(Random.nextInt(1..monthEnd.dayOfMonth)))
                }
            }
        }

        monthDay { holder ->
            val filled = remember(days, holder) { days.contains(holder.value) }

            Day({}, holder = holder, filled = filled)
        }
    }

@Preview
@Composable
private fun HistoryCalendarScreenPreview() {
    // The current month and the 14 months before it, newest first.
    val months = remember {
        // mutate builds the list in one batch and returns a new persistent list, which is
        // remembered so the months stay stable across recompositions.
        persistentListOf<ImmutableHolder<LocalDate>>().mutate { list ->
            var date = LocalDate.now().withDayOfMonth(1)
            repeat(15) {
                list.add(date.toImmutableHolder())
                date = date.minusMonths(1)
            }
        }
    }

    HistoryCalendarScreen(months, RandomDaysContent)
}

@Preview
@Composable
private fun InactiveDayPreview() {
    WhiteTheme {
        Day({}, holder = LocalDate.now().toImmutableHolder(), filled = false)
    }
}
