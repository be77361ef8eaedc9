/*
 * Starts the pedometer service for a requested type unless the start is unneeded or a matching
 * service already runs. A PEDOMETER request goes ahead only when the selected integration uses the
 * pedometer source. A running PEDOMETER service blocks any new start. A running WORKOUT or
 * FREE_WALK service is kept for the same type and stopped for a different one. When activity
 * recognition permission is granted, API 31–33 schedules the start through a unique WorkManager
 * job, and other versions start the service directly.
 */
package tech.torravel.walkfit.domain_impl.activity.manager.interactors

import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_pedometer.utils.PedometerPermissionUtils
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.activity.interactors.StartServiceIfNeedInteractor
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain.manager.PedometerServiceManagerImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationInteractorImpl
import tech.torravel.walkfit.ui.pedometer.NoRequiredServicePermissionException
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.workers.StartPedometerServiceWorker

@Bound
class StartServiceIfNeedInteractorImpl @Inject constructor(
    private val getSelectedIntegrationInteractor: GetSelectedIntegrationInteractorImpl,
    private val pedometerServiceManager: PedometerServiceManagerImpl,
) : StartServiceIfNeedInteractor {

    override suspend operator fun invoke(serviceType: ServiceType) {
        if (serviceType == ServiceType.PEDOMETER) {
            val integration = getSelectedIntegrationInteractor.getSelectedIntegrationFlow().first()
            // Only the current selection is read. A null integration counts as not being the
            // pedometer, so the method returns.
            if (integration?.source != HealthSource.PEDOMETER) return
        }

        // This is null when the holder has no running service, which falls through to the start
        // below.
        val runningServiceType = pedometerServiceManager.pedometerServiceHolder.getService()?.serviceType
        when (runningServiceType) {
            ServiceType.PEDOMETER -> return
            ServiceType.WORKOUT,
            ServiceType.FREE_WALK,
            -> {
                // For example, requesting FREE_WALK while FREE_WALK runs returns here. Requesting
                // WORKOUT instead stops the FREE_WALK service and goes on to start WORKOUT.
                if (serviceType == runningServiceType) return
                pedometerServiceManager.stopPedometerService()
            }
            null -> {
                // No-op
            }
        }

        val context = pedometerServiceManager.context
        // Without activity recognition permission, the method ends without starting anything or
        // logging.
        if (PedometerPermissionUtils.hasActivityRecognitionPermission(context)) {
            if (Build.VERSION.SDK_INT in 31..33) {
                if (!PedometerPermissionUtils.hasActivityRecognitionPermission(context)) {
                    GlobalExceptionLogger.log(
                        NoRequiredServicePermissionException()
                    )
                } else {
                    // The work runs expedited, or as regular work once the expedited quota is used
                    // up. The worker receives the service type key under key_service_type.
                    val workerStartRequest = OneTimeWorkRequestBuilder<StartPedometerServiceWorker>()
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setInputData(
                            workDataOf(
                                "key_service_type" to serviceType.key
                            )
                        )
                        .build()

                    // With a fixed name and KEEP, an unfinished earlier start request stays in
                    // place and this new request is dropped.
                    WorkManager.getInstance(context)
                        .enqueueUniqueWork(
                            "start_pedometer_service",
                            ExistingWorkPolicy.KEEP,
                            workerStartRequest
                        )
                }
            } else {
                // Outside API 31–33, the service is started directly with the manager's context.
                PedometerService.start(context, serviceType)
            }
        }
    }
}
