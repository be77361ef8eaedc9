/*
 * Declares a suspending invoke operator with no result, which is called only for its side effect.
 */
package tech.torravel.walkfit.domain.workout.interactors.workout

interface RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor {
    suspend operator fun invoke()
}
