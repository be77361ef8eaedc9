/*
 * Draws composableLambda5, the single-day preview with the flag off, on a Surface colored from the
 * theme.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

val ComposableSingletonsHistoryCalendarDialogKt6: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.a(), content = composableLambda5)
}
