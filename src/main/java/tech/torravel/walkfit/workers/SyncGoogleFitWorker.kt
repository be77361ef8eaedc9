/*
 * Syncs Google Fit data from a WorkManager job. Hilt injects the sync interactor, and WorkManager
 * passes in the context and parameters through assisted injection.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.interactor.daily_goal.watch.SyncGoogleFitDataInteractor

@HiltWorker
class SyncGoogleFitWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncGoogleFitDataInteractor: SyncGoogleFitDataInteractor
) : BaseCoroutineWorker(appContext, params) {

    companion object {}

    override suspend fun execute(): Result {
        try {
            syncGoogleFitDataInteractor()
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }

        return Result.success()
    }
}
