/*
 * Declares a non-suspending enqueue operation that takes one flag named withFullResync.
 */
package tech.torravel.walkfit.domain.history.activities.interactors

interface EnqueueAddWatchExerciseActivitiesToDataManagerWorkerInteractor {
    fun enqueue(withFullResync: Boolean)
}
