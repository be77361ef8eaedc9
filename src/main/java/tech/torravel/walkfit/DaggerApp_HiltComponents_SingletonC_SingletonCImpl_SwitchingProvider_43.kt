/*
 * Supplies WorkManager with SyncHistoryDailyGoalIntradaysWorker instances that carry the runtime
 * Context, the WorkerParameters and a sync interactor.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SyncHistoryDailyGoalIntradaysWorker
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SyncHistoryDailyGoalIntradaysWorker_AssistedFactory

internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_43(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SyncHistoryDailyGoalIntradaysWorker_AssistedFactory {
  /**
   * The SyncHistoryDailyGoalsInteractor is taken from its provider on the singleton component
   * instead of being constructed here. The cast to that interface throws ClassCastException if the
   * provider yields anything else.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SyncHistoryDailyGoalIntradaysWorker(
      appContext,
      workerParams,
      switchingProvider.singletonCImpl.syncHistoryDailyGoalsInteractorProvider.get() as SyncHistoryDailyGoalsInteractor
    )
}
