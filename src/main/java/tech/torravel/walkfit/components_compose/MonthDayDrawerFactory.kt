/*
 * Builds a MonthDayDrawer for the month in the given holder, with seven fixed days of that month
 * as its selected dates.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import java.time.LocalDate

internal val MonthDayDrawerFactory:
        @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer = { monthDate ->
    val days = remember(monthDate) {
        val date = monthDate.value

        // withDayOfMonth keeps year and month, so any day of a month yields its 1st, 2nd, 10th,
        // 11th, 15th, 23rd and 17th; none exceeds 28, so every month accepts them.
        listOf(
            date.withDayOfMonth(1),
            date.withDayOfMonth(2),
            date.withDayOfMonth(10),
            date.withDayOfMonth(11),
            date.withDayOfMonth(15),
            date.withDayOfMonth(23),
            date.withDayOfMonth(17),
        )
    }

    MonthDayDrawer(days)
}
