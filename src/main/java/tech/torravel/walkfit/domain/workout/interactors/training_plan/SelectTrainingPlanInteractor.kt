/*
 * Declares a suspending invoke operator taking a nullable Long planId.
 */
package tech.torravel.walkfit.domain.workout.interactors.training_plan

interface SelectTrainingPlanInteractor {
    suspend fun select(trainingPlanId: Long?)
}
