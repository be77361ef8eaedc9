/*
 * Declares an invoke operator returning a Flow of the nullable scheduled workout with its plan.
 */
package tech.torravel.walkfit.domain.workout.interactors.workout

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

interface GetScheduledWorkoutFlowInteractor {
    operator fun invoke(): Flow<TrainingPlanWithWorkoutExternal?>
}
