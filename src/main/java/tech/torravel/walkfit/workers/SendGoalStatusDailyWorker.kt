/*
 * Runs the daily goal status interactor as a WorkManager job. Hilt injects the interactor, and
 * WorkManager passes in the context and parameters through assisted injection.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.interactor.SendGoalStatusDailyIfNeedInteractor

@HiltWorker
class SendGoalStatusDailyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendGoalStatusDailyIfNeedInteractor: SendGoalStatusDailyIfNeedInteractor
) : BaseCoroutineWorker(appContext, params) {

    companion object {}

    override suspend fun execute(): Result {
        // Success is returned only after the interactor has returned. What the argument 5
        // controls, and how a thrown exception is handled, is left to withRetry.
        return withRetry(5) {
            sendGoalStatusDailyIfNeedInteractor()
            Result.success()
        }
    }
}
