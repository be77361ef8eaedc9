/*
 * Creates StartWearAppWorker for WorkManager. The worker wraps a StartWearAppInteractorImpl
 * assembled from the component's Context, a WearableNodesManager and a RemoteActivityHelper, both
 * taken from singleton providers. create fetches these three, builds the interactor and passes it
 * to the worker ahead of appContext and workerParams.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.wear.remote.interactions.RemoteActivityHelper
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.domain_impl.wear.interactors.StartWearAppInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.workers.StartWearAppWorker
import tech.torravel.walkfit.domain_impl.wear.workers.StartWearAppWorker_AssistedFactory
import tech.torravel.walkfit.shared.utils.WearableNodesManager

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_42(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : StartWearAppWorker_AssistedFactory {
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker {
    // The interactor gets this Context from contextModule, not the appContext handed to create.
    val context = switchingProvider.singletonCImpl.contextModule.context
    Preconditions.b(context)
    val wearableNodesManager = switchingProvider.singletonCImpl.wearableNodesManager.get() as
        WearableNodesManager
    val remoteActivityHelper = switchingProvider.singletonCImpl.remoteActivityHelper.get() as
        RemoteActivityHelper
    // StartWearAppInteractorImpl receives context, helper, then nodes manager, which is not the
    // order in which they were fetched above.
    return StartWearAppWorker(StartWearAppInteractorImpl(context,
          remoteActivityHelper, wearableNodesManager), appContext, workerParams)
  }
}
