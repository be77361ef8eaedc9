/*
 * Declares a non-suspending invoke that returns a Flow of nullable WorkoutPayload, so values
 * arrive only once the Flow is collected.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutPayload

interface GetWearWorkoutPayloadFlowInteractor {
    operator fun invoke(): Flow<WorkoutPayload?>
}
