/*
 * Creates the view model for the screen that checks the temporary password mail. It combines the
 * email and password given at runtime with the analytics tracker and the view model dispatcher
 * from the singleton component.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckTempPasswordMailViewModel

internal class CheckTempPasswordMailViewModelAssistedFactoryImpl(
    private val switchingProvider: SwitchingProvider
) : CheckTempPasswordMailViewModel.AssistedFactory {
  /**
   * Email and password are forwarded unchanged and positionally, ahead of the named dependencies.
   */
  override fun create(email: String, password: String):
      CheckTempPasswordMailViewModel = CheckTempPasswordMailViewModel(
      email, password,
      appAnalyticsTracker =
          switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get(), viewModelDispatcher =
          ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(
              switchingProvider.singletonCImpl.toolsModule)
  )
}
