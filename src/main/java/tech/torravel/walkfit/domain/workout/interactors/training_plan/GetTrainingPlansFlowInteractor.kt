package tech.torravel.walkfit.domain.workout.interactors.training_plan

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

/**
 * Declares a non-suspending invoke that returns a Flow whose emissions are lists of
 * TrainingPlanWithWorkoutsIds.
 */
interface GetTrainingPlansFlowInteractor {
    operator fun invoke(): Flow<List<TrainingPlanWithWorkoutsIds>>
}
