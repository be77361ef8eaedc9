/*
 * Renders SpecialChallengeCard for the NewYear type, enabled, with progress of 2 against goal 3, 3
 * days left to the end and 10 days to the next start.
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
internal object SpecialChallengeCardPreview3 {
    @Composable
    operator fun invoke() {
        // This is the only special sample with a non-null ChallengeProgress; daysLeftToEnd also
        // drops from 23 to 3, while dayLeftToNextStart stays at 10.
        SpecialChallengeCard(
            data = ChallengeItem.Special(
                type = ChallengeType.Special.NewYear,
                challengeProgress = ChallengeProgress(
                    value = 2,
                    goal = 3,
                ),
                isEnabled = true,
                daysLeftToEnd = 3,
                dayLeftToNextStart = 10,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
