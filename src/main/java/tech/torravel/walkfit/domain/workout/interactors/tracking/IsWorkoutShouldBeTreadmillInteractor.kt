package tech.torravel.walkfit.domain.workout.interactors.tracking

/**
 * Declares no members, so implementing it requires no overrides.
 */
interface IsWorkoutShouldBeTreadmillInteractor {
}
