package tech.torravel.walkfit.domain.workout.interactors.training_plan

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

/**
 * Declares a non-suspending invoke returning a Flow of TrainingPlanWithWorkoutsIds lists, the same
 * type GetTrainingPlansFlowInteractor returns.
 */
interface GetWorkoutProgramFlowInteractor {
    operator fun invoke(): Flow<List<TrainingPlanWithWorkoutsIds>>
}
