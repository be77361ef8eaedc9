/*
 * Supplies WorkManager with SendWearSyncTimeWorker instances, building the wear sync-time
 * interactor from the singleton component.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.wear.workers.SendWearSyncTimeWorker
import tech.torravel.walkfit.domain_impl.wear.workers.SendWearSyncTimeWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_40(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendWearSyncTimeWorker_AssistedFactory {
  /**
   * Most worker factories here put appContext and workerParams first, but this worker's
   * constructor takes the interactor first and the two runtime arguments after it. The interactor
   * comes from a static helper that receives the component as an argument.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendWearSyncTimeWorker(DaggerApp_HiltComponents_SingletonC.SingletonCImpl.createSendWearSyncTimeInteractor(switchingProvider.singletonCImpl),
        appContext, workerParams)
}
