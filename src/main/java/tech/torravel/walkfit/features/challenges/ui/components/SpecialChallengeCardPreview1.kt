/*
 * Renders SpecialChallengeCard for the NewYear type with isEnabled false, no progress, 23 days
 * left to the end and 10 days to the next start.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object SpecialChallengeCardPreview1 {
    @Composable
    operator fun invoke() {
        // Preview2 uses the same values with isEnabled true, so isEnabled is the only difference
        // between the two.
        SpecialChallengeCard(
            data = ChallengeItem.Special(
                type = ChallengeType.Special.NewYear,
                challengeProgress = null,
                isEnabled = false,
                daysLeftToEnd = 23,
                dayLeftToNextStart = 10,
            ),
            modifier = Modifier.padding(16.dp),
            onItemClick = { },
            onShowMoreClick = { },
        )
    }
}
