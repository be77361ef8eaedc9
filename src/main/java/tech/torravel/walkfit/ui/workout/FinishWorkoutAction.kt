/*
 * Wraps finishing the workout on the controller as a no-argument callback for the screen.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class FinishWorkoutAction(
    private val controller: WorkoutController,
) : () -> Unit {
    override fun invoke() {
        controller.finishWorkout()
    }
}
