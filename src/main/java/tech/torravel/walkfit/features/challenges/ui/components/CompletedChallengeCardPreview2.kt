/*
 * Renders CompletedChallengeCard for the Intro type, marked completed and selected, with
 * completedAmount 2 and 8 dp of padding.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object CompletedChallengeCardPreview2 {
    @Composable
    operator fun invoke() {
        // Only challengeType differs from CompletedChallengeCardPreview3.
        CompletedChallengeCard(
            challengeType = ChallengeType.Intro,
            isCompleted = true,
            isSelected = true,
            completedAmount = 2,
            modifier = Modifier.padding(8.dp),
        )
    }
}
