/*
 * Renders TwentyEightDayChallengeCard from a ChallengeItem.TwentyEightDay with progress of 5
 * against goal 28, 3 days left and isMaleFlow true.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object TwentyEightDayChallengeCardPreview2 {
    @Composable
    operator fun invoke() {
        // Against Preview1 this sets two things: a ChallengeProgress of value 5 toward goal 28,
        // and isMaleFlow true.
        TwentyEightDayChallengeCard(
            data = ChallengeItem.TwentyEightDay(
                type = ChallengeType.TwentyEightDay,
                challengeProgress = ChallengeProgress(
                    value = 5,
                    goal = 28,
                ),
                daysLeft = 3,
                isMaleFlow = true,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            showMoreClick = { },
        )
    }
}
