/*
 * Defines one composable step that draws a calendar month day from an ImmutableHolder.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

@Stable
internal interface CalendarMonthDayDrawer {
    @Composable
    fun draw(holder: ImmutableHolder)
}
