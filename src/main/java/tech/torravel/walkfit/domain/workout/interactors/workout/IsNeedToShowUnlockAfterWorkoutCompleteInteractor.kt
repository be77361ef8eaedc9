package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Declares no members, so this type exposes no callable operations.
 */
interface IsNeedToShowUnlockAfterWorkoutCompleteInteractor
