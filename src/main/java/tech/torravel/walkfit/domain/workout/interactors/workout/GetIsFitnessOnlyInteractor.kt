package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Declares a suspending Boolean check whose workout id parameter accepts null.
 */
interface GetIsFitnessOnlyInteractor {
    suspend fun isFitnessOnly(workoutId: Long?): Boolean
}
