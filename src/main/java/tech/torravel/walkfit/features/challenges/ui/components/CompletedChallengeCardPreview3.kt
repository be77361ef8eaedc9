/*
 * Renders CompletedChallengeCard for the Monthly.NOVEMBER type, marked completed and selected,
 * with completedAmount 2.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object CompletedChallengeCardPreview3 {
    @Composable
    operator fun invoke() {
        // Only challengeType differs from CompletedChallengeCardPreview2, which uses Intro.
        CompletedChallengeCard(
            challengeType = ChallengeType.Monthly.NOVEMBER,
            isCompleted = true,
            isSelected = true,
            completedAmount = 2,
            modifier = Modifier.padding(8.dp),
        )
    }
}
