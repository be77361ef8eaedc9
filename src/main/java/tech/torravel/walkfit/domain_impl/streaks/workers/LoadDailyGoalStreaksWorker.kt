/*
 * Loads daily-goal streaks as a WorkManager job: the overridden execute passes the interactor call
 * to withRetry with a count of 3, and the block yields success only after the load call returns.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.LoadDailyGoalStreaksInteractor

@HiltWorker
class LoadDailyGoalStreaksWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val loadDailyGoalStreaksInteractor: LoadDailyGoalStreaksInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // An exception from the load skips Result.success(), so withRetry decides the outcome.
        return withRetry(3) {
            loadDailyGoalStreaksInteractor.loadDailyGoalStreaks()
            Result.success()
        }
    }

    companion object
}
