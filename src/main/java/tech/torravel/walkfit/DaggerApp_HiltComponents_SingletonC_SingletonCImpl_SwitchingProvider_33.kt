/*
 * Builds SendGoalStatusDailyWorker instances on demand for WorkManager through an assisted
 * factory. It pairs the runtime Context and WorkerParameters with dependencies taken from the
 * singleton component. Each create call assembles a new SendGoalStatusDailyIfNeedInteractorImpl,
 * so the worker's collaborators are partly shared through singleton providers and partly built for
 * that worker alone.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.user.interactors.IsUserAllowedToUseAppInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetGoalCompletionInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.SendGoalStatusDailyIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendGoalStatusDailyWorker
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendGoalStatusDailyWorker_AssistedFactory
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository

/**
 * Holds only the SwitchingProvider and reaches the singleton component through its singletonCImpl
 * field every time create runs; nothing is cached in this class.
 */
internal class DaggerApp_HiltComponents_SingletonC_SingletonCImpl_SwitchingProvider_33(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SendGoalStatusDailyWorker_AssistedFactory {
  /**
   * Arguments reach SendGoalStatusDailyIfNeedInteractorImpl by position: tracker, daily-goals
   * prefs, user interactor, nearest plan goals, daily progress, goal completion, then the allow
   * check. GetNearestPlanGoalsInteractorImpl and GetGoalCompletionInteractorImpl are constructed
   * anew for each worker, while their repositories come from shared providers.
   */
  override fun create(
    appContext: Context,
    workerParams: WorkerParameters,
  ): ListenableWorker = SendGoalStatusDailyWorker(
    appContext,
    workerParams,
    SendGoalStatusDailyIfNeedInteractorImpl(switchingProvider.singletonCImpl.appAnalyticsTracker.get() as AppAnalyticsTracker,
        switchingProvider.singletonCImpl.prefsManager.get() as HistoryDailyGoalsPrefsManager,
        switchingProvider.singletonCImpl.createGetUserInteractorImpl(),
        GetNearestPlanGoalsInteractorImpl(switchingProvider.singletonCImpl.personalPlanGoalsRepository.get() as PersonalPlanGoalsRepository),
        switchingProvider.singletonCImpl.createGetProgressDailyGoalInteractorImpl(),
        GetGoalCompletionInteractorImpl(switchingProvider.singletonCImpl.historyDailyGoalsRepository.get() as HistoryDailyGoalsRepository),
        switchingProvider.singletonCImpl.isUserAllowedToUseAppInteractorProvider.get() as IsUserAllowedToUseAppInteractor)
  )
}
