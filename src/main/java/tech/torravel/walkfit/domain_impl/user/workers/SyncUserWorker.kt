/*
 * Runs as a Hilt-injected WorkManager worker whose only job is to call the interactor's sync and
 * report success. The call is wrapped in runCoroutineWork with maxAttemptsCount set to 5.
 */
package tech.torravel.walkfit.domain_impl.user.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.user.interactors.SyncUserIfNotSyncedTodayInteractor

@HiltWorker
internal class SyncUserWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val syncUserIfNotSyncedTodayInteractor: SyncUserIfNotSyncedTodayInteractor
) : BaseCoroutineWorker(appContext, params) {
    override suspend fun execute(): Result = runCoroutineWork(
        maxAttemptsCount = 5
    ) {
        // Success is returned only if sync completes without throwing. A thrown exception skips
        // this line and is handled by runCoroutineWork.
        syncUserIfNotSyncedTodayInteractor()
        Result.success()
    }

    companion object
}
