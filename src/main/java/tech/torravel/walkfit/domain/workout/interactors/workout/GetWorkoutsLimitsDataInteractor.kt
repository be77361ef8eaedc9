package tech.torravel.walkfit.domain.workout.interactors.workout

import tech.torravel.walkfit.domain.workout.model.WorkoutLimitsData
import tech.torravel.walkfit.models.workout.WorkoutExternal

/**
 * Declares a suspending call whose parameter must be an ArrayList, not any List, of
 * WorkoutExternal, and which returns a nullable WorkoutLimitsData.
 */
interface GetWorkoutsLimitsDataInteractor {
    suspend fun getLimitsData(workoutList: ArrayList<WorkoutExternal> ): WorkoutLimitsData?
}
