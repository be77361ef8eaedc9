/*
 * One-shot effects that tell the screen to switch to landscape or portrait orientation.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.model

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed interface WorkoutPlayerEffect : MviEffect {
    data object SetLandscapeMode : WorkoutPlayerEffect
    data object SetPortraitMode : WorkoutPlayerEffect
}
