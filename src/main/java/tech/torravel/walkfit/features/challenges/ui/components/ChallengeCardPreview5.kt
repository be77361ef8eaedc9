/*
 * Renders the same sample ChallengeCard as ChallengeCardPreview1, called through the operator
 * invoke, but fills the content slot with a grey placeholder that is aligned inside a Box.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

@Suppress("TestFunctionName", "ktlint")
internal object ChallengeCardPreview5 {
    @Composable
    operator fun invoke() {
        // content takes a BoxScope receiver, which is why placeholderBoxAlignedLambda is used
        // here; its box is 180 dp tall plus 20 dp padding on each side, and it is aligned
        // BottomCenter.
        ChallengeCard(
            previewUrl = "",
            durationText = "3 days",
            awardIconRes = R.drawable.ic_easy_start_challenge,
            title = "Easy Start Challenge",
            description = "Begin your journey with challenges and get a unique reward. Elevate your activity level by walking 3,000 steps daily for 3 days.",
            modifier = Modifier.padding(8.dp),
            onItemClick = { },
            onShowMoreClick = { },
            content = ComposableSingletonsChallengeCard.placeholderBoxAlignedLambda,
        )
    }
}
