/*
 * Moves passive activities from the watch into the data manager in a one-shot background job.
 * Callers schedule it through enqueue, which queues a single run under a fixed unique name. When
 * that run executes, it calls the interactor once and reports success.
 */
package tech.torravel.walkfit.workers.wear

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.interactor.watch.wear.AddWatchPassiveActivitiesToDataManagerInteractor
import tech.torravel.walkfit.workers.WorkerName

@HiltWorker
class AddWatchPassiveActivitiesToDataManagerWorker @AssistedInject constructor(
    private val addWatchPassiveActivitiesToDataManagerInteractor: AddWatchPassiveActivitiesToDataManagerInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Exceptions from the interactor are not caught in this method, so they propagate out of
        // execute.
        addWatchPassiveActivitiesToDataManagerInteractor()
        return Result.success()
    }

    companion object {
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(AddWatchPassiveActivitiesToDataManagerWorker::class.java).build()
            // REPLACE cancels any pending or running job with the same name before adding this
            // one. Repeated calls therefore leave only the newest request queued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WorkerName.ADD_WATCH_PASSIVE_ACTIVITIES_TO_DATA_MANAGER.key,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
