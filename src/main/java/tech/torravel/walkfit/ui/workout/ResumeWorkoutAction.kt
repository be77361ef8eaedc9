/*
 * A callable action that asks the WorkoutController to resume the workout each time it is invoked.
 */
package tech.torravel.walkfit.ui.workout

import tech.torravel.walkfit.features.workout.tracker.controller.WorkoutController

internal class ResumeWorkoutAction(
    private val controller: WorkoutController
) : () -> Unit {
    override fun invoke() {
        controller.resumeWorkout()
    }
}
