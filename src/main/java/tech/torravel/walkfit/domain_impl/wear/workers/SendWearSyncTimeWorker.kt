/*
 * Worker enqueued by DataLayerListenerService when the RECEIVE_PHONE_TIMESTAMP capability has a
 * nearby node; it has its interactor send the sync time.
 */
package tech.torravel.walkfit.domain_impl.wear.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.wear.interactors.SendWearSyncTimeInteractor

@HiltWorker
class SendWearSyncTimeWorker @AssistedInject constructor(
    private val sendWearSyncTimeInteractor: SendWearSyncTimeInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // If sendSyncTime throws, the exception propagates to BaseCoroutineWorker and success is
        // not returned.
        sendWearSyncTimeInteractor.sendSyncTime()

        // Success only means the send call returned; nothing checks whether it reached the other
        // device.
        return Result.success()
    }

    companion object
}
