/*
 * Wraps one WorkoutController call, chosen by a numeric action id, as a plain () -> Unit; the back
 * callback passes 0 or 1 to quit and 2 to resume.
 */
package tech.torravel.walkfit.ui.workout_tracker

import tech.torravel.walkfit.features.workout.controller.WorkoutController

internal class WorkoutControllerAction(
    private val controller: WorkoutController,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        val controller = controller
        // Ids 0, 1 and unknown ids stop; 2 and 3 resume.
        when (actionId) {
            0 -> controller.stopWorkout()
            1 -> controller.stopWorkout()
            2 -> controller.resumeWorkout()
            3 -> controller.resumeWorkout()
            4 -> controller.pauseWorkoutClick()
            5 -> controller.finishWorkout()
            6 -> controller.startNextExerciseClick()
            7 -> controller.startPreviousExerciseClick()
            else -> controller.stopWorkout()
        }
    }
}
