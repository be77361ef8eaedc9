/*
 * When invoked, it stops the workout through the WorkoutController, making the same call as
 * StopWorkoutAction.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class ConfirmStopWorkoutAction(
    private val controller: WorkoutController
) : () -> Unit {
    override fun invoke() {
        controller.stopWorkout()
    }
}
