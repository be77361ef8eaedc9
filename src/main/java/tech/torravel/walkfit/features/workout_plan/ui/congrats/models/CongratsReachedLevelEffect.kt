/*
 * Sole side effect of the reached-level congrats screen: opening the workout program.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats.models

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed interface CongratsReachedLevelEffect : MviEffect {
    data object OpenWorkoutProgram : CongratsReachedLevelEffect
}
