/*
 * Draws composableLambda7, the navigation buttons, on a Surface whose color is Color.Gray.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val ComposableSingletonsHistoryCalendarDialogKt8: @Composable () -> Unit = {
    Surface(color = Color.Gray, content = composableLambda7)
}
