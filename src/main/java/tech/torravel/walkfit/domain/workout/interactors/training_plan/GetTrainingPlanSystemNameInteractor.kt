package tech.torravel.walkfit.domain.workout.interactors.training_plan

/**
 * Empty interface; implementers inherit nothing and must override nothing.
 */
interface GetTrainingPlanSystemNameInteractor {
}
