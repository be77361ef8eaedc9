/*
 * Implements CalendarMonthDayDrawer as a class with no state, so every instance behaves the same.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class MonthDayDrawer : CalendarMonthDayDrawer {
    @Composable
    override fun draw(holder: ImmutableHolder) {
        throw NullPointerException()
    }
}
