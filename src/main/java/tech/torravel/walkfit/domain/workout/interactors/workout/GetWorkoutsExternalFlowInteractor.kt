package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.WorkoutExternal

/**
 * Declares a non-suspending call taking a Long limit and returning a Flow of WorkoutExternal
 * lists.
 */
interface GetWorkoutsExternalFlowInteractor {
    fun getWorkoutsFlow(limit: Long): Flow<List<WorkoutExternal>>
}
