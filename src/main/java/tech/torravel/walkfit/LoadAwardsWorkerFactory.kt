/*
 * Produces a LoadAwardsWorker from the context and parameters given by WorkManager. On every call
 * it gives the worker a new LoadAwardsInteractorImpl constructed over the awards repository
 * returned by the singleton component's accessor.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.awards.interactors.LoadAwardsInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.workers.LoadAwardsWorker
import tech.torravel.walkfit.domain_impl.awards.workers.LoadAwardsWorker_AssistedFactory

internal class LoadAwardsWorkerFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : LoadAwardsWorker_AssistedFactory {
  override fun create(
    context: Context, params: WorkerParameters
  ): LoadAwardsWorker = LoadAwardsWorker(
      context,
      params,
          LoadAwardsInteractorImpl(provider.singletonCImpl.awardsRepository()),
  )
}
