/*
 * Creates RequestWearOsAppHealthCheckWorker. Its interactor gets the wearable node manager, the
 * interactor that enqueues starting the wear app, an AppErrorLogger constructed with 0, and a zzgm
 * instance built from the application context with GoogleApi.Settings.DEFAULT_SETTINGS.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.wearable.internal.zzgm
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.wear.interactors.RequestWearOsAppHealthCheckInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.workers.RequestWearOsAppHealthCheckWorker
import tech.torravel.walkfit.domain_impl.wear.workers.RequestWearOsAppHealthCheckWorker_AssistedFactory
import tech.torravel.walkfit.utils.AppErrorLogger

class RequestWearOsAppHealthCheckWorkerFactory(
    private val provider: SwitchingProvider<*>
) : RequestWearOsAppHealthCheckWorker_AssistedFactory {
    /**
     * A new zzgm instance and AppErrorLogger are constructed on every call, while the node manager
     * comes from the component's provider.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        val component = provider.singletonCImpl
        // Named arguments let the interactor be listed before appContext and workerParams. The
        // written order does not change the constructor's parameter order.
        return RequestWearOsAppHealthCheckWorker(
            requestWearOsAppHealthCheck = RequestWearOsAppHealthCheckInteractorImpl(
                appWearableNodeManager = component.wearableNodesManagerProvider.get(),
                enqueueStartWearApp = component.enqueueStartWearAppInteractorImpl(),
                logger = AppErrorLogger(0),
                // Wearable message client bound to the application context
                messageClient = zzgm(
                    component.applicationContextModule.applicationContext.also { Preconditions.b(it) },
                    GoogleApi.Settings.DEFAULT_SETTINGS
                )
            ),
            appContext = context,
            workerParams = workerParameters
        )
    }
}
