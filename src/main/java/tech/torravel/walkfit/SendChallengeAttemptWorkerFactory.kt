/*
 * Creates SendChallengeAttemptWorker and gives it a SendChallengeAttemptInfoInteractorImpl. That
 * interactor is built on the challenges repository supplied by the singleton component behind the
 * held SwitchingProvider.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.challenges.interactors.SendChallengeAttemptInfoInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.workers.SendChallengeAttemptWorker
import tech.torravel.walkfit.domain_impl.challenges.workers.SendChallengeAttemptWorker_AssistedFactory

class SendChallengeAttemptWorkerFactory(
    private val provider: SwitchingProvider<*>
) : SendChallengeAttemptWorker_AssistedFactory {
    /**
     * Each call yields a new worker and a new interactor, and the repository is requested from the
     * component at that moment. The factory keeps no state besides the provider.
     */
    override fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker {
        return SendChallengeAttemptWorker(
            appContext = context,
            workerParams = workerParameters,
            sendChallengeAttemptInfoInteractor = SendChallengeAttemptInfoInteractorImpl(
                provider.singletonCImpl.challengesRepositoryImpl()
            )
        )
    }
}
