/*
 * Declares the one-shot effects of the challenge-accepted screen; Close is the only effect
 * defined.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface ChallengeAcceptedEffect : MviEffect {

    @Immutable
    data object Close : ChallengeAcceptedEffect

}
