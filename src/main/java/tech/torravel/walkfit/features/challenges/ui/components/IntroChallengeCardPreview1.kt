/*
 * Renders IntroChallengeCard from a ChallengeItem.Intro with no progress, 3 days left and
 * isMaleFlow false, with empty click handlers.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.models.challenges.ChallengeType

@Suppress("TestFunctionName", "ktlint")
internal object IntroChallengeCardPreview1 {
    @Composable
    operator fun invoke() {
        // challengeProgress is null here, while IntroChallengeCardPreview2 passes 2 of 3 with
        // isMaleFlow true.
        IntroChallengeCard(
            data = ChallengeItem.Intro(
                type = ChallengeType.Intro,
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
