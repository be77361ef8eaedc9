/*
 * Builds the background worker that refreshes remote configs whenever the work framework asks for
 * one. It pairs the caller's context and work parameters with the remote configs repository, which
 * it reads from the singleton component through the switching provider.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.domain_impl.remote_configs.workers.ActualizeRemoteConfigsWorker
import tech.torravel.walkfit.domain_impl.remote_configs.workers.ActualizeRemoteConfigsWorker_AssistedFactory

internal class ActualizeRemoteConfigsWorkerAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : ActualizeRemoteConfigsWorker_AssistedFactory {
  /**
   * Each call constructs a new worker and asks singletonCImpl for the repository again.
   */
  override fun createActualizeRemoteConfigsWorker(context: Context, params: WorkerParameters):
      ListenableWorker = ActualizeRemoteConfigsWorker(context, params,
      switchingProvider.singletonCImpl.remoteConfigsRepositoryImpl())
}
