/*
 * Renders MonthlyChallengeCard for Monthly.NOVEMBER with isCurrentMonth false, no progress and 3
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
internal object MonthlyChallengeCardPreview3 {
    @Composable
    operator fun invoke() {
        // isCurrentMonth is false here, while Preview1 and Preview2 both set it to true.
        MonthlyChallengeCard(
            data = ChallengeItem.Monthly(
                type = ChallengeType.Monthly.NOVEMBER,
                challengeProgress = null,
                daysLeftToEnd = 3,
                isCurrentMonth = false,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
