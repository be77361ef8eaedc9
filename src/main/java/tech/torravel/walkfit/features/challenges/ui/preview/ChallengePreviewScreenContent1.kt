/*
 * Shows the challenge preview only when the state is Data, and draws nothing for any other state.
 * BoxWithConstraints passes its scope down so the nested content can size the toolbar from the
 * height it gets.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState

internal class ChallengePreviewScreenContent1(
    private val state: ChallengePreviewState,
    private val onAction: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // A local copy lets the smart cast to Data work on the class property.
        val state = state
        if (state is ChallengePreviewState.Data) {
            BoxWithConstraints {
                ChallengePreviewScreenContent11(
                    state = state,
                    onAction = onAction,
                )(this)
            }
        }
    }
}
