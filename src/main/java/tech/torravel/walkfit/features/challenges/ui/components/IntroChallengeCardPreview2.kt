/*
 * Renders IntroChallengeCard from a ChallengeItem.Intro that has progress, with value 2 against
 * goal 3, along with 3 days left and isMaleFlow true.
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
internal object IntroChallengeCardPreview2 {
    @Composable
    operator fun invoke() {
        // Against Preview1 this sets two things: a non-null ChallengeProgress of 2 out of 3, and
        // isMaleFlow true.
        IntroChallengeCard(
            data = ChallengeItem.Intro(
                type = ChallengeType.Intro,
                challengeProgress = ChallengeProgress(
                    value = 2,
                    goal = 3,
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
