package tech.torravel.walkfit.domain.workout.interactors.tracking

/**
 * Empty contract; it adds no methods an implementer must supply.
 */
interface IsTreadmillEnabledInteractor {
}
