/*
 * Declares an invoke operator returning a Flow of non-null TrainingPlanWithWorkoutsIds values.
 */
package tech.torravel.walkfit.domain.workout.interactors.training_plan

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

interface GetSelectedTrainingPlanFlowInteractor {
    operator fun invoke(): Flow<TrainingPlanWithWorkoutsIds>
}
