/*
 * Declares a suspending invoke that takes a Flow of WorkoutPayload and returns Unit once the
 * implementation's body completes.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutPayload

interface SyncWorkoutPayloadInteractor {
    suspend operator fun invoke(flow: Flow<WorkoutPayload>)
}
