package tech.torravel.walkfit.domain.workout.interactors.training_plan

/**
 * Offers a suspending invoke that takes a force flag and returns a Boolean.
 */
interface SyncWorkoutContentInteractor {
    suspend operator fun invoke(force: Boolean): Boolean
}
