/*
 * Starts the pedometer foreground service from a WorkManager job (enqueued by
 * StartServiceIfNeedInteractorImpl on API 31 to 33), with the service type passed in the input data.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.ui.pedometer.PedometerService

@HiltWorker
class StartPedometerServiceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        val key = inputData.getString(KEY_SERVICE_TYPE)
        val serviceType = ServiceType.entries.firstOrNull { it.key == key } ?: ServiceType.PEDOMETER
        PedometerService.start(applicationContext, serviceType)
        return Result.success()
    }

    companion object {
        const val KEY_SERVICE_TYPE = "key_service_type"
    }
}
