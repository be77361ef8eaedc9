/*
 * Declares one suspending call taking four flows: a Long plan id, an Int workout position, a
 * nullable String activity id and a nullable WorkoutWithExercises. Its result is Unit.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

interface SyncWorkoutWithNodesInteractor {
    suspend fun syncWorkout(trainingPlanIdFlow: Flow<Long>, workoutPositionFlow: Flow<Int>, activityIdFlow: Flow<String?>, workoutWithExercises: Flow<WorkoutWithExercises?>)
}
