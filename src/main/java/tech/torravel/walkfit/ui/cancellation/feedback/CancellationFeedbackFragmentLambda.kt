/*
 * Shows the feedback screen's top bar with a close action.
 */
package tech.torravel.walkfit.ui.cancellation.feedback

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.CloseTopAppBar

@Composable
internal fun CancellationFeedbackFragmentLambda() {
    CloseTopAppBar()
}
