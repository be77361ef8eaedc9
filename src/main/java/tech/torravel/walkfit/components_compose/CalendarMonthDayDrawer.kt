/*
 * Defines a functional interface whose composable draw renders one calendar day from a LocalDate
 * held in an ImmutableHolder.
 */
package tech.torravel.walkfit.components_compose

import java.time.LocalDate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

@Stable
fun interface CalendarMonthDayDrawer {

    @Composable
    fun draw(
        data: ImmutableHolder<LocalDate>
    )
}
