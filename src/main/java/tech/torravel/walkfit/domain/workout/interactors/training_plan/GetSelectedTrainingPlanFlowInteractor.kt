/*
 * Declares an invoke operator returning a Flow of non-null TrainingPlan values.
 */
package tech.torravel.walkfit.domain.workout.interactors.training_plan

import kotlinx.coroutines.flow.Flow

interface GetSelectedTrainingPlanFlowInteractor {
    operator fun invoke(): Flow<TrainingPlan>
}
