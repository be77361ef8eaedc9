/*
 * Maps an activity id to a Flow of Boolean, read by collecting the Flow.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import kotlinx.coroutines.flow.Flow

interface IsWorkoutShouldBeTreadmillInteractor {
    operator fun invoke(activityId: Long): Flow<Boolean>
}
