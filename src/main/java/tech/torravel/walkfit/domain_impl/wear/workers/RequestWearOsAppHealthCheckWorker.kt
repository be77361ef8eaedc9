/*
 * Worker enqueued by DataLayerListenerService when the HEALTH_CHECK_VALIDATION capability has a
 * nearby node; it asks its interactor to request a health check of the Wear OS app.
 */
package tech.torravel.walkfit.domain_impl.wear.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.wear.interactors.RequestWearOsAppHealthCheckInteractor

@HiltWorker
class RequestWearOsAppHealthCheckWorker @AssistedInject constructor(
    private val requestWearOsAppHealthCheckInteractor: RequestWearOsAppHealthCheckInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // An exception here propagates to BaseCoroutineWorker instead of reaching the success
        // return.
        requestWearOsAppHealthCheckInteractor.requestHealthCheck()

        // Success only means requestHealthCheck returned; no result from it is inspected.
        return Result.success()
    }

    companion object
}
