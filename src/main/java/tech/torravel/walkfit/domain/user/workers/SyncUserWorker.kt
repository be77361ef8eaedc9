/*
 * Runs as a WorkManager coroutine job that calls the user-sync interactor once, returning success
 * when the call completes and failure when it throws.
 */
package tech.torravel.walkfit.domain.user.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.user.interactors.SyncUserIfNotSyncedTodayInteractor

class SyncUserWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncUserIfNotSyncedTodayInteractor: SyncUserIfNotSyncedTodayInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork() = try {
        syncUserIfNotSyncedTodayInteractor()
        Result.success()
    } catch (e: Exception) {
        // The exception is logged before failure() ends this run, which WorkManager does not
        // retry.
        GlobalExceptionLogger.log(e)
        Result.failure()
    }
}
