/*
 * Wraps the controller's previous exercise click handling as a no-argument callback for the
 * screen.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class PreviousExerciseAction(
    private val controller: WorkoutController,
) : () -> Unit {
    override fun invoke() {
        controller.onPreviousExerciseClick()
    }
}
