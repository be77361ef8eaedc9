/*
 * Shows ProgressIndicator as the content of an AnimatedVisibility block, giving it the held
 * challenge type and progress info.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.models.challenges.ChallengeType

private class ProgressIndicatorVisibilityLambda(
    private val progressInfo: ChallengePreviewState.Data.ProgressInfo?,
    private val challengeType: ChallengeType
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // With a null progressInfo the block stays empty even while it is visible.
        progressInfo?.let {
            ProgressIndicator(
                challengeType = challengeType,
                progressInfo = it
            )
        }
    }
}
