/*
 * Renders MonthlyChallengeCard for Monthly.NOVEMBER as the current month, with progress of 2
 * against goal 3 and 3 days left to the end.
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
internal object MonthlyChallengeCardPreview2 {
    @Composable
    operator fun invoke() {
        // This is the only monthly sample with a non-null ChallengeProgress; it also lowers
        // daysLeftToEnd from 23 to 3.
        MonthlyChallengeCard(
            data = ChallengeItem.Monthly(
                type = ChallengeType.Monthly.NOVEMBER,
                challengeProgress = ChallengeProgress(
                    value = 2,
                    goal = 3,
                ),
                daysLeftToEnd = 3,
                isCurrentMonth = true,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
