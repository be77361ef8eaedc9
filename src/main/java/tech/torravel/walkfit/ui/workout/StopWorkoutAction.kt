/*
 * When invoked, this callable action stops the current workout through the given
 * WorkoutController.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class StopWorkoutAction(
    private val controller: WorkoutController
) : () -> Unit {
    override fun invoke() {
        controller.stopWorkout()
    }
}
