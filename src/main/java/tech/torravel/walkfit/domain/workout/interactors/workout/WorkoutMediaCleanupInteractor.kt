package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Offers a suspending, argument-free call whose result is typed only as Any?.
 */
interface WorkoutMediaCleanupInteractor {
    suspend fun cleanupWorkoutMedia(): Any?
}
