package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Offers a non-suspending, argument-free invoke operator that returns nothing.
 */
interface EnqueueClearOutdatedCachedMediaFilesInteractor {
    operator fun invoke()
}
