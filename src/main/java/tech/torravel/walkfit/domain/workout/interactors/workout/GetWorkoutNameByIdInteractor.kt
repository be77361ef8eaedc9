package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Offers a suspending invoke from a Long workout id to a nullable String.
 */
interface GetWorkoutNameByIdInteractor {
    suspend operator fun invoke(workoutId: Long): String?
}
