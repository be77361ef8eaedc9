/*
 * Creates the motivation quote details view model for a given quote. The quote is paired with the
 * analytics tracker, the quote details interactor and the view model dispatcher, all drawn from
 * the singleton component.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsViewModel
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class MotivationQuoteDetailsViewModelAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : MotivationQuoteDetailsViewModel.AssistedFactory {
  /**
   * The quote is the only runtime argument. Every other dependency is resolved from singletonCImpl
   * when this method runs, not when the factory is constructed.
   */
  override fun createMotivationQuoteDetailsViewModel(quote: MotivationQuote):
      MotivationQuoteDetailsViewModel = MotivationQuoteDetailsViewModel(quote, appAnalyticsTracker =
      switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(), getMotivationQuoteDetailsInteractor =
      switchingProvider.singletonCImpl.getMotivationQuoteDetailsInteractor(), viewModelDispatcher =
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(
          switchingProvider.singletonCImpl.toolsModule))
}
