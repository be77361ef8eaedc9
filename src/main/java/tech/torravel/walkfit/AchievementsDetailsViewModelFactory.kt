/*
 * Builds an AchievementsDetailsViewModel for one AchievementsType. The type comes from the caller,
 * and every other dependency is resolved inside create from the singleton component reached
 * through switchingProvider. Some of those dependencies are wrapped in interactor objects that are
 * constructed fresh on each call, so two view models never hold the same interactor instance.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.awards.interactors.GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetFaqLinkFlowInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsViewModel
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsType

internal class AchievementsDetailsViewModelFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : AchievementsDetailsViewModel.AssistedFactory {
  override fun create(type: AchievementsType): AchievementsDetailsViewModel {
    val appAnalyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    val awardsRepositoryImpl = switchingProvider.singletonCImpl.getAwardsRepositoryImpl()
    // The award-count interactor gets the awards repository as its only input and is built anew
    // here rather than taken from the component.
    val getNotAcknowledgedFirstAwardTypesAmountInteractorImpl = GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl(awardsRepositoryImpl)
    val remoteConfigsProvider = switchingProvider.singletonCImpl.remoteConfigsProvider.get()
    val userFlowInteractor = switchingProvider.singletonCImpl.getUserFlowInteractor()
    // The FAQ link interactor needs both the remote configs provider and the user flow interactor,
    // so both are resolved first and then handed in together.
    val getFaqLinkFlowInteractorImpl = GetFaqLinkFlowInteractorImpl(remoteConfigsProvider, userFlowInteractor)
    val defaultScheduler = ToolsModule_ProvideViewModelDispatcherFactory.getDefaultScheduler(switchingProvider.singletonCImpl.toolsModule)
    return AchievementsDetailsViewModel(type, appAnalyticsTracker,
        getNotAcknowledgedFirstAwardTypesAmountInteractorImpl, getFaqLinkFlowInteractorImpl,
        defaultScheduler)
  }
}
