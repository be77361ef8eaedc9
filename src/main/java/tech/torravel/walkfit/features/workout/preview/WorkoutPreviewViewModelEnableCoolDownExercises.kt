/*
 * Stores the cool-down toggle under the cool_down_enabled key, then tracks the click.
 */
package tech.torravel.walkfit.features.workout.preview

/**
 * Включить или выключить кул-даун
 */
internal suspend fun WorkoutPreviewViewModel.enableCoolDownExercises(enable: Boolean) {
    stateHandle["cool_down_enabled"] = enable
    trackToggleClick()
}
