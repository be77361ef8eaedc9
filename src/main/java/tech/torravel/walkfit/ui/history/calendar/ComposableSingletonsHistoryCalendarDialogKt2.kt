/*
 * Draws composableLambda1, the month preview, on a Surface colored from the theme's colors.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

val ComposableSingletonsHistoryCalendarDialogKt2: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.a(), content = composableLambda1)
}
