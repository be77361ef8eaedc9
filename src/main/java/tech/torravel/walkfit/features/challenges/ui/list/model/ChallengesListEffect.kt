/*
 * Lists the one-off outputs of the challenges list screen: opening the preview for a given
 * challenge type, or opening previous challenges, which carries no data.
 */
package tech.torravel.walkfit.features.challenges.ui.list.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.challenges.ChallengeType

@Immutable
sealed interface ChallengesListEffect : MviEffect {
    @Immutable
    data class OpenChallengePreview(
        val challengeType: ChallengeType,
    ) : ChallengesListEffect

    @Immutable
    data object OpenPreviousChallenges : ChallengesListEffect
}
