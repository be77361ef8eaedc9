package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Empty contract; it adds no methods an implementer must supply.
 */
interface GetWorkoutsExternalFlowInteractor {
}
