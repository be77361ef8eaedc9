/*
 * Wraps MonthlyCalendarContent7 in a Surface whose colour is Color.Unspecified rather than a theme
 * colour.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val MonthlyCalendarContent8: @Composable () -> Unit = {
    Surface(color = Color.Unspecified, content = MonthlyCalendarContent7)
}
