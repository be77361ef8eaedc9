/*
 * Creates an AwardShareViewModel from the caller's award type, date and extra string, adding
 * dependencies resolved from the singleton component reached through switchingProvider.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import java.time.LocalDate
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardTypeTimesAchievedInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.share.award.AwardShareViewModel
import tech.torravel.walkfit.models.awards.AwardType

internal class AwardShareViewModelFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : AwardShareViewModel.AssistedFactory {
  override fun create(type: AwardType, date: LocalDate, extra: String): AwardShareViewModel {
    // The context handed to the view model is the one held by applicationModule, not one from the
    // caller, and Preconditions.b is applied to it before any other dependency is resolved.
    val context = switchingProvider.singletonCImpl.applicationModule.context
    Preconditions.b(context)
    val appAnalyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    val awardsRepositoryImpl = switchingProvider.singletonCImpl.getAwardsRepositoryImpl()
    // A new times-achieved interactor is built around the awards repository on every create call.
    val getAwardTypeTimesAchievedInteractorImpl = GetAwardTypeTimesAchievedInteractorImpl(awardsRepositoryImpl)
    val defaultScheduler = ToolsModule_ProvideViewModelDispatcherFactory.getDefaultScheduler(switchingProvider.singletonCImpl.toolsModule)
    // Arguments are positional and must follow the view model constructor's order: the three
    // caller values first, then context, tracker, interactor and scheduler.
    return AwardShareViewModel(type, date, extra, context, appAnalyticsTracker,
        getAwardTypeTimesAchievedInteractorImpl, defaultScheduler)
  }
}
