/*
 * Supplies OpenWearAppInPlayStoreWorker instances, pairing the caller's Context and
 * WorkerParameters with an interactor from a static SingletonCImpl helper.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.wear.workers.OpenWearAppInPlayStoreWorker
import tech.torravel.walkfit.domain_impl.wear.workers.OpenWearAppInPlayStoreWorker_AssistedFactory

class OpenWearAppInPlayStoreWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : OpenWearAppInPlayStoreWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // The argument order differs from the other worker factories: the interactor comes first,
        // followed by context and parameters.
        return OpenWearAppInPlayStoreWorker(
            SingletonCImpl.openWearAppInPlayStoreInteractorImpl(switchingProvider.singletonCImpl),
            context,
            parameters,
        )
    }
}
