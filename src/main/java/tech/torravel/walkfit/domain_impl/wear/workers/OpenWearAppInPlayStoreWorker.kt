/*
 * Worker that asks its interactor to open the wear app's Play Store page and then reports success.
 */
package tech.torravel.walkfit.domain_impl.wear.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.wear.interactors.OpenWearAppInPlayStoreInteractor

@HiltWorker
class OpenWearAppInPlayStoreWorker @AssistedInject constructor(
    private val openWearAppInPlayStoreInteractor: OpenWearAppInPlayStoreInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Any exception thrown here skips the success return and propagates to
        // BaseCoroutineWorker.
        openWearAppInPlayStoreInteractor.openInPlayStore()

        // Success does not depend on any value from the interactor; it only means the call
        // returned.
        return Result.success()
    }

    companion object
}
