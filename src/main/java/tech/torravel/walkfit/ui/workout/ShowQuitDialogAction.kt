/*
 * Callback that opens the quit dialog, handing it a stop action it can run and null as the third
 * argument.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class ShowQuitDialogAction(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment,
) : () -> Unit {
    override fun invoke() {
        val stopWorkout = StopWorkoutAction(controller)
        fragment.showQuitDialog(controller, stopWorkout, null)
    }
}
