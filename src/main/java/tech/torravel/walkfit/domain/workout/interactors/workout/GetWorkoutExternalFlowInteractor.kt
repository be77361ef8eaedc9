package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.WorkoutExternal

/**
 * Declares an invoke taking workout id, join id and an Int daysPerWeek, and returning a Flow whose
 * WorkoutExternal values are never null.
 */
interface GetWorkoutExternalFlowInteractor {
    operator fun invoke(workoutId: Long, joinId: Long, daysPerWeek: Int): Flow<WorkoutExternal>
}
