/*
 * Declares a suspending sync that takes one flag named withFullResync.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

interface SyncWatchExerciseActivitiesToDataManagerInteractor {
    suspend fun sync(withFullResync: Boolean)
}
