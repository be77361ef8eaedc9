/*
 * Declares an interface without members, leaving implementers nothing to define.
 */
package tech.torravel.walkfit.domain.workout.interactors.training_plan

import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

interface GetSelectedTrainingPlanInteractor {
    suspend fun invoke(): TrainingPlanWithWorkoutsIds
}
