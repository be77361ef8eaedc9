/*
 * Renders MonthlyChallengeCard for Monthly.NOVEMBER as the current month, with no progress and 23
 * days left to the end.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object MonthlyChallengeCardPreview1 {
    @Composable
    operator fun invoke() {
        // Preview2 adds progress to this with 3 days left, and Preview3 flips isCurrentMonth to
        // false.
        MonthlyChallengeCard(
            data = ChallengeItem.Monthly(
                type = ChallengeType.Monthly.NOVEMBER,
                challengeProgress = null,
                daysLeftToEnd = 23,
                isCurrentMonth = true,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
