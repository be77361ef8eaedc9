/*
 * Renders one ChallengeCard from fixed sample arguments, called as ChallengeCardPreview1() through
 * the operator invoke; it passes no trailingContent or content, so the card gets only its own
 * defaults for those slots.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

@Suppress("TestFunctionName", "ktlint")
internal object ChallengeCardPreview1 {
    @Composable
    operator fun invoke() {
        // Both click handlers are empty lambdas, so tapping the card or its show-more control does
        // nothing here.
        ChallengeCard(
            previewUrl = "",
            durationText = "3 days",
            awardIconRes = R.drawable.ic_easy_start_challenge,
            title = "Easy Start Challenge",
            description = "Begin your journey with challenges and get a unique reward. Elevate your activity level by walking 3,000 steps daily for 3 days.",
            modifier = Modifier.padding(8.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
