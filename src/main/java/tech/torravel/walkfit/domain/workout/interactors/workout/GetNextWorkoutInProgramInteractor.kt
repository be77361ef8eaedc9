package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Empty interface; implementers inherit nothing and must override nothing.
 */
interface GetNextWorkoutInProgramInteractor {
}
