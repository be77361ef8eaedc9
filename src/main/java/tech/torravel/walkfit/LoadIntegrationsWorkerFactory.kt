/*
 * Supplies LoadIntegrationsWorker instances from the caller's Context and WorkerParameters plus an
 * interactor that loads integrations.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker
import tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker_AssistedFactory

class LoadIntegrationsWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider,
) : LoadIntegrationsWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // No interactor is built here, because loadIntegrationsInteractorImpl() on SingletonCImpl
        // returns it ready-made. The same method also feeds the migration worker factory.
        return LoadIntegrationsWorker(
            context,
            parameters,
            switchingProvider.singletonCImpl.loadIntegrationsInteractorImpl(),
        )
    }
}
