/*
 * An interface without declared members; it exposes no operations.
 */
package tech.torravel.walkfit.domain.workout.interactors.training_plan

interface GetTrainingPlanNameInteractor {
}
