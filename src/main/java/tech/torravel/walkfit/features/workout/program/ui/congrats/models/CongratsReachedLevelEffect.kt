/*
 * One-shot effects of the reached-level congratulations screen; the only one opens the workout
 * program.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats.models

import tech.torravel.fitapps_arch.mvi.MviEffect

internal interface CongratsReachedLevelEffect : MviEffect {
    object OpenWorkoutProgram : CongratsReachedLevelEffect
}
