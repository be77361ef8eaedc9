/*
 * Declares an invoke operator returning a Flow of nullable WorkoutTrackerPeriods.
 */
package tech.torravel.walkfit.domain.workout.interactors.tracking

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.workout.WorkoutTrackerPeriods

interface GetWearWorkoutTrackerPeriodsFlowInteractor {
    operator fun invoke(): Flow<WorkoutTrackerPeriods?>
}
