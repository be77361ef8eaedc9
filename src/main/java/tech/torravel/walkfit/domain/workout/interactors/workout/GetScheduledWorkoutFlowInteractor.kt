/*
 * Declares an invoke operator returning a Flow of nullable ScheduledWorkout values.
 */
package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow

interface GetScheduledWorkoutFlowInteractor {
    operator fun invoke(): Flow<ScheduledWorkout?>
}
