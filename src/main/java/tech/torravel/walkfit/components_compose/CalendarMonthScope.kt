/*
 * Each call to monthDay returns a new drawer object. Composing that drawer's draw throws
 * NullPointerException.
 */
package tech.torravel.walkfit.components_compose

import java.time.LocalDate
import androidx.compose.runtime.Composable
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

object CalendarMonthScope {

    fun monthDay(): CalendarMonthDayDrawer = object : CalendarMonthDayDrawer {
        @Composable
        override fun draw(data: ImmutableHolder<LocalDate>) {
            throw NullPointerException()
        }
    }
}
