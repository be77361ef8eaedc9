/*
 * Runs as a Hilt-built WorkManager job that hands the upload of not-yet-synced history activities
 * to an injected interactor.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.activities.interactors.SendNotSyncedHistoryActivitiesInteractor

@HiltWorker
class SendNotSyncedHistoryActivitiesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendNotSyncedHistoryActivitiesInteractor: SendNotSyncedHistoryActivitiesInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // The interactor call and its success result run inside runCoroutineWork with up to 5
        // attempts. Success comes only from invoke completing normally; any other outcome is
        // whatever that helper returns when the block throws.
        return runCoroutineWork(5) {
            sendNotSyncedHistoryActivitiesInteractor.invoke()
            Result.success()
        }
    }
}
