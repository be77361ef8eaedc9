/*
 * Supplies WorkManager with SendNotSyncedStreakRestDaysWorker instances built from the runtime
 * Context, the WorkerParameters and one interactor.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedStreakRestDaysWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedStreakRestDaysWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_37(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendNotSyncedStreakRestDaysWorker_AssistedFactory {
  /**
   * The rest-days interactor comes from createSendNotSyncedStreakRestDaysInteractor on the
   * singleton component, called anew for each worker.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendNotSyncedStreakRestDaysWorker(
      appContext,
      workerParams,
      switchingProvider.singletonCImpl.createSendNotSyncedStreakRestDaysInteractor()
    )
}
