/*
 * Produces a LoadChallengesWorker from the context and parameters given by WorkManager. On every
 * call it supplies a new LoadChallengesInteractorImpl built over the challenges repository, which
 * is obtained from the singleton component through the service-independent switching provider.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.challenges.interactors.LoadChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.workers.LoadChallengesWorker
import tech.torravel.walkfit.domain_impl.challenges.workers.LoadChallengesWorker_AssistedFactory

internal class LoadChallengesWorkerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : LoadChallengesWorker_AssistedFactory {
  override fun create(
    context: Context, params: WorkerParameters
  ): LoadChallengesWorker = LoadChallengesWorker(
      context,
      params,
          LoadChallengesInteractorImpl(provider.singletonCImpl.challengesRepository()),
  )
}
