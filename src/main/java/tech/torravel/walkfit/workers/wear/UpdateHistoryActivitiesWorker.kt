/*
 * Background WorkManager job that runs the pending history-activities update interactor once per
 * execution, with no input data or retry logic of its own.
 */
package tech.torravel.walkfit.workers.wear

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.history.activities.interactors.UpdatePendingHistoryActivitiesInteractor

class UpdateHistoryActivitiesWorker(
    private val updatePendingHistoryActivitiesInteractor: UpdatePendingHistoryActivitiesInteractor,
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Success is reported only if execute returns without throwing.
        updatePendingHistoryActivitiesInteractor.execute()
        return Result.success()
    }
}
