/*
 * Runs as a Hilt-built WorkManager job that has an injected interactor update pending history
 * activities.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain_impl.history.activities.interactors.UpdatePendingHistoryActivitiesInteractor

@HiltWorker
class UpdateHistoryActivitiesWorker @AssistedInject constructor(
    private val updatePendingHistoryActivitiesInteractor: UpdatePendingHistoryActivitiesInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Success is returned whenever that call returns, and an exception propagates out of
        // execute unchanged.
        updatePendingHistoryActivitiesInteractor.invoke()
        return Result.success()
    }
}
