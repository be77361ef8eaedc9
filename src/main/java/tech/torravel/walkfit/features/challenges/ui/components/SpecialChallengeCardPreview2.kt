/*
 * Renders SpecialChallengeCard for the NewYear type with isEnabled true, no progress, 23 days left
 * to the end and 10 days to the next start.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object SpecialChallengeCardPreview2 {
    @Composable
    operator fun invoke() {
        // The counterpart of Preview1 with isEnabled set to true; Preview3 adds progress on top of
        // this.
        SpecialChallengeCard(
            data = ChallengeItem.Special(
                type = ChallengeType.Special.NewYear,
                challengeProgress = null,
                isEnabled = true,
                daysLeftToEnd = 23,
                dayLeftToNextStart = 10,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
