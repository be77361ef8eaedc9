/*
 * Creates an AwardInfoViewModel for a given screen type and value string, building its award and
 * streak interactors inline from repositories held by the singleton component. Each create call
 * constructs new interactor objects. singletonCImpl.awardableItemRepository() is called four
 * times, once for each award interactor that needs it. That count includes the
 * SetAwardsShownInteractorImpl nested inside AcknowledgeAwardInteractorImpl and a separate one
 * passed directly.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.awards.interactors.AcknowledgeAwardInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardTypeTimesAchievedInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.SetAwardsShownInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakByDateInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakRestDaysByPeriodInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.info.AwardInfoViewModel
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType

internal class DaggerApp_HiltComponents_SingletonC_ViewModelCImpl_SwitchingProvider_1(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : AwardInfoViewModel.AssistedFactory {

  /**
   * type and value are passed through unchanged as the first two constructor arguments. All
   * remaining arguments are filled from the singleton component.
   */
  override fun create(type: AwardInfoScreenType, value: String): AwardInfoViewModel {
    val singletonCImpl = switchingProvider.singletonCImpl
    // Arguments are positional, so their order must match the AwardInfoViewModel constructor
    // exactly. Two SetAwardsShownInteractorImpl objects are made here: one owned by
    // AcknowledgeAwardInteractorImpl and one given to the view model directly. They are distinct
    // instances, each built from its own awardableItemRepository() call.
    return AwardInfoViewModel(
      type,
      value,
      singletonCImpl.appAnalyticsTrackerProvider.get(),
      GetAwardTypeTimesAchievedInteractorImpl(
        awardableItemRepository = singletonCImpl.awardableItemRepository(),
      ),
      AcknowledgeAwardInteractorImpl(
        awardableItemRepository = singletonCImpl.awardableItemRepository(),
        setAwardsShownInteractor = SetAwardsShownInteractorImpl(
          awardableItemRepository = singletonCImpl.awardableItemRepository(),
        ),
      ),
      singletonCImpl.getAwardsToShowInteractorImpl(),
      SetAwardsShownInteractorImpl(
        awardableItemRepository = singletonCImpl.awardableItemRepository(),
      ),
      GetStreakByDateInteractorImpl(
        streakRepository = singletonCImpl.dailyGoalStreakRepositoryProvider.get(),
      ),
      GetStreakRestDaysByPeriodInteractorImpl(
        streakRestDayRepository = singletonCImpl.streakRestDayRepositoryProvider.get(),
      ),
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule),
    )
  }
}
