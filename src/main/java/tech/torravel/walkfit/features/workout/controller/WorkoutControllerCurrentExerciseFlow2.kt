/*
 * Looks up the exercise at a position, giving null when the workout is null or the position is out
 * of range.
 */
package tech.torravel.walkfit.features.workout.controller

import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

private class WorkoutControllerCurrentExerciseFlow2 {

    suspend operator fun invoke(
        workoutWithExercises: WorkoutWithExercises?,
        position: Int,
    ): WorkoutExercise? {
        return workoutWithExercises?.exercises?.getOrNull(position)
    }
}
