/*
 * Stores the warm-up toggle under the warm_up_enabled key, then tracks the click.
 */
package tech.torravel.walkfit.features.workout.preview

/**
 * Включить или выключить вармап
 */
internal suspend fun WorkoutPreviewViewModel.enableWarmUpExercises(enable: Boolean) {
    stateHandle["warm_up_enabled"] = enable
    trackToggleClick()
}
