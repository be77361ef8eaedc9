/*
 * Supplies WorkManager with SendNotSyncedDailyGoalStreaksWorker instances, passing through the
 * runtime Context and WorkerParameters and adding one interactor.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedDailyGoalStreaksWorker
import tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedDailyGoalStreaksWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_35(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendNotSyncedDailyGoalStreaksWorker_AssistedFactory {
  /**
   * The interactor comes from createSendNotSyncedDailyGoalStreaksInteractor on the singleton
   * component, called once for each worker created.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendNotSyncedDailyGoalStreaksWorker(
      appContext,
      workerParams,
      switchingProvider.singletonCImpl.createSendNotSyncedDailyGoalStreaksInteractor()
    )
}
