package tech.torravel.walkfit.domain.workout.interactors.workout

import tech.torravel.walkfit.models.workout.WorkoutCompleteData

/**
 * Declares a suspending call that takes a list of WorkoutCompleteData and returns one
 * WorkoutCompleteData or null.
 */
interface FindScheduledWorkoutInteractor {
    suspend fun findScheduledWorkout(workouts: List<WorkoutCompleteData>): WorkoutCompleteData?
}
