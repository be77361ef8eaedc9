/*
 * Syncs Fitbit data and then re-enqueues itself, so the sync repeats about once a minute while
 * connected. A sync error is logged and never stops the chain. The next run is enqueued under one
 * fixed unique name, and the job always reports success.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.interactor.daily_goal.watch.SyncFitBitDataInteractor
import java.util.concurrent.TimeUnit

class SyncFitbitWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncFitBitDataInteractor: SyncFitBitDataInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            syncFitBitDataInteractor()
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }
        // Schedule the next sync in a minute, once a network connection is available
        val workRequest = OneTimeWorkRequest.Builder(SyncFitbitWorker::class.java)
            .setInitialDelay(1L, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(
                WorkerName.SYNC_FITBIT_WORKER.key,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        // Success keeps any chain appended behind this run from being dropped as failed.
        return Result.success()
    }

}
