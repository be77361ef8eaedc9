/*
 * Creates a GoalAchievementViewModel for a caller-given step goal, together with an interactor
 * that records that the goal-achieved screen was shown.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.MarkGoalAchievedShowedInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.GoalAchievementViewModel

internal class GoalAchievementViewModelFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : GoalAchievementViewModel.AssistedFactory {
  override fun create(stepsGoal: Int): GoalAchievementViewModel {
    val appAnalyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    // The interactor is constructed on every call around the prefsManager obtained from the
    // component, so whatever it records goes through that preferences object.
    val markGoalAchievedShowedInteractorImpl = MarkGoalAchievedShowedInteractorImpl(switchingProvider.singletonCImpl.prefsManager.get())
    val defaultScheduler = ToolsModule_ProvideViewModelDispatcherFactory.getDefaultScheduler(switchingProvider.singletonCImpl.toolsModule)
    // The stepsGoal value reaches the view model unchanged, with no range check in this factory.
    return GoalAchievementViewModel(stepsGoal, appAnalyticsTracker,
        markGoalAchievedShowedInteractorImpl, defaultScheduler)
  }
}
