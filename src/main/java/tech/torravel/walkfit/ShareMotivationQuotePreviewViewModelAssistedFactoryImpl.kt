/*
 * Creates the view model that previews sharing a motivation quote. It pairs the given quote with
 * the analytics tracker, the application context and the view model dispatcher. The context comes
 * from a private helper that reads it from the singleton component's application context module.
 */
package tech.torravel.walkfit

import android.content.Context
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.home.ui.motivation.share.ShareMotivationQuotePreviewViewModel
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal class ShareMotivationQuotePreviewViewModelAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : ShareMotivationQuotePreviewViewModel.AssistedFactory {
  override fun create(quote: MotivationQuote): ShareMotivationQuotePreviewViewModel =
      ShareMotivationQuotePreviewViewModel(quote, appAnalyticsTracker =
      switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(), applicationContext =
      applicationContext(), viewModelDispatcher =
      ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(
          switchingProvider.singletonCImpl.toolsModule)
  )

  /**
   * Returns the application-wide context held by the component rather than any activity context.
   * Whatever the view model does with the context is therefore not tied to a single screen.
   */
  private fun applicationContext(): Context {
    val context = switchingProvider.singletonCImpl.applicationContextModule.applicationContext
    Preconditions.b(context)
    return context
  }
}
