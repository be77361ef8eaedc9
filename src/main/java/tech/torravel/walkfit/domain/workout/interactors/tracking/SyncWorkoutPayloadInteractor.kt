package tech.torravel.walkfit.domain.workout.interactors.tracking

/**
 * Empty interface; implementers inherit nothing and must override nothing.
 */
interface SyncWorkoutPayloadInteractor {
}
