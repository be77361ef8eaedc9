/*
 * Creates a CurrentStreakShareViewModel from a day count and a date given by the caller, plus the
 * analytics tracker, the applicationModule context and the tools module scheduler.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import java.time.LocalDate
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareViewModel

internal class CurrentStreakShareViewModelFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : CurrentStreakShareViewModel.AssistedFactory {
  override fun create(days: Int, date: LocalDate): CurrentStreakShareViewModel {
    val appAnalyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    val context = switchingProvider.singletonCImpl.applicationModule.context
    Preconditions.b(context)
    val defaultScheduler = ToolsModule_ProvideViewModelDispatcherFactory.getDefaultScheduler(switchingProvider.singletonCImpl.toolsModule)
    // The days and date values are passed through unchanged, and the context here is the
    // applicationModule one on which Preconditions.b was called.
    return CurrentStreakShareViewModel(days, date, appAnalyticsTracker, context, defaultScheduler)
  }
}
