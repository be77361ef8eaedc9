/*
 * Shows NavigationButtons with both boolean flags true and two callbacks that do nothing, so
 * pressing either button has no effect.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composable

val ComposableSingletonsHistoryCalendarDialogKt7: @Composable () -> Unit = {
    NavigationButtons(
        true,
        ComposableSingletonsHistoryCalendarDialogKtLambda7Unit1,
        true,
        ComposableSingletonsHistoryCalendarDialogKtLambda7Unit2
    )
}
