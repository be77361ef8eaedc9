/*
 * Places MonthlyCalendarContent1 on a Surface coloured with the theme's surface colour.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val MonthlyCalendarContent2: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = MonthlyCalendarContent1)
}
