/*
 * Declares an invoke operator returning a Flow of WorkoutTrackerPeriod lists.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import kotlinx.coroutines.flow.Flow

interface GetWearWorkoutTrackerPeriodsFlowInteractor {
    operator fun invoke(): Flow<List<WorkoutTrackerPeriod>>
}
