/*
 * Draws composableLambda3, the single-day preview with the flag on, on a Surface colored from the
 * theme.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

val ComposableSingletonsHistoryCalendarDialogKt4: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.a(), content = composableLambda3)
}
