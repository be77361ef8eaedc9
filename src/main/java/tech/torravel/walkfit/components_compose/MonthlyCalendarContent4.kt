/*
 * Places MonthlyCalendarContent3, the DayCell given true, on a Surface using the theme's surface
 * colour.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val MonthlyCalendarContent4: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = MonthlyCalendarContent3)
}
