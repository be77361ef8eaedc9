/*
 * Turns plain composable lambdas into CalendarMonthDayDrawer objects: monthDay wraps a
 * BoxScope-receiver lambda in an anonymous drawer whose drawDay passes the scope and date to it.
 */
package tech.torravel.walkfit.features.history.ui.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

/**
 * Receiver scope of the [Month] content.
 */
public object CalendarMonthScope {

    /**
     * Wraps [content] into a [CalendarMonthDayDrawer].
     */
    public inline fun monthDay(
        crossinline content: @Composable BoxScope.(date: ImmutableHolder<LocalDate>) -> Unit,
    ): CalendarMonthDayDrawer = object : CalendarMonthDayDrawer {
        // content must be crossinline because it runs inside this object's method, not in
        // monthDay's own body, so a non-local return is not allowed.
        @Composable
        override fun drawDay(boxScope: BoxScope, date: ImmutableHolder<LocalDate>) {
            boxScope.content(date)
        }
    }
}
