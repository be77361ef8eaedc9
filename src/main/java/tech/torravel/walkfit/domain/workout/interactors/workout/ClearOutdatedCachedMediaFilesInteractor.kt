package tech.torravel.walkfit.domain.workout.interactors.workout

/**
 * Declares a suspending call with no arguments whose result is typed only as Any?.
 */
interface ClearOutdatedCachedMediaFilesInteractor {
    suspend fun clearOutdatedCachedMediaFiles(): Any?
}
