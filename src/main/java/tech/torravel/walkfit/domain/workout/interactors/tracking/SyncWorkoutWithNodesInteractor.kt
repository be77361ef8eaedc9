package tech.torravel.walkfit.domain.workout.interactors.tracking

/**
 * Declares no members, so any class can implement it freely.
 */
interface SyncWorkoutWithNodesInteractor {
}
