/*
 * Declares a suspending invoke operator that returns a Boolean, so instances are called like
 * functions.
 */
package tech.torravel.walkfit.domain.workout.interactors.workout

interface IsNeedToShowUnlockAfterWorkoutCompleteInteractor {
    suspend operator fun invoke(): Boolean
}
