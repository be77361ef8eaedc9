/*
 * Creates SendAwardWorker with a SendAwardsInteractorImpl that wraps the awards repository from
 * the singleton component. That is the worker's only dependency besides its context and
 * parameters.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.awards.interactors.SendAwardsInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.workers.SendAwardWorker
import tech.torravel.walkfit.domain_impl.awards.workers.SendAwardWorker_AssistedFactory

class SendAwardWorkerFactory(
    private val provider: SwitchingProvider<*>
) : SendAwardWorker_AssistedFactory {
    /**
     * The component is reached through the provider inline, and a new interactor is built on each
     * call.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return SendAwardWorker(
            appContext = context,
            workerParams = workerParameters,
            sendAwardsInteractor = SendAwardsInteractorImpl(provider.singletonCImpl.awardsRepositoryImpl())
        )
    }
}
