/*
 * Invokable contract that returns a Flow of WorkoutExerciseActivityDetail lists for one activity
 * id string.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutExerciseActivityDetail

interface GetHistoryDetailsInteractor {
    operator fun invoke(activityId: String): Flow<List<WorkoutExerciseActivityDetail>>
}
