/*
 * Syncs training plans as a WorkManager coroutine job and reports success once the interactor
 * returns.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import trainingplans.SyncTrainingPlansInteractor

class SyncTrainingPlansWorker (
    appContext: Context,
    params: WorkerParameters,
    private val syncTrainingPlansInterector: SyncTrainingPlansInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Exceptions are not caught here, so a failing sync leaves doWork without a retry request.
        syncTrainingPlansInterector.execute(
        )
        return Result.success()
    }

}
