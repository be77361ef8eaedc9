/*
 * Renders TwentyEightDayChallengeCard from a ChallengeItem.TwentyEightDay with no progress, 3 days
 * left and isMaleFlow false, with empty click handlers.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object TwentyEightDayChallengeCardPreview1 {
    @Composable
    operator fun invoke() {
        // challengeProgress is null here, while Preview2 passes 5 of 28 with isMaleFlow true.
        TwentyEightDayChallengeCard(
            data = ChallengeItem.TwentyEightDay(
                type = ChallengeType.TwentyEightDay,
                challengeProgress = null,
                daysLeft = 3,
                isMaleFlow = false,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            showMoreClick = { },
        )
    }
}
