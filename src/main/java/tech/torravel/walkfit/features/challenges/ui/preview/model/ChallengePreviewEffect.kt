/*
 * Lists the navigation effects the challenge preview screen can produce: opening the home,
 * workouts or challenge-accepted screen, each a field-less object.
 */
package tech.torravel.walkfit.features.challenges.ui.preview.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface ChallengePreviewEffect : MviEffect {
    @Immutable
    data object OpenHomeScreen : ChallengePreviewEffect

    @Immutable
    data object OpenWorkoutsScreen : ChallengePreviewEffect

    @Immutable
    data object OpenChallengeAcceptedScreen : ChallengePreviewEffect
}
