/*
 * Creates a ResetPasswordViewModel prefilled with a caller-supplied email address, building a
 * reset-password interactor on top of the user repository for it.
 */
package tech.torravel.walkfit

import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain_impl.user.interactors.ResetPasswordInteractorImpl
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordViewModel

internal class ResetPasswordViewModelFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : ResetPasswordViewModel.AssistedFactory {
  override fun create(initialEmail: String): ResetPasswordViewModel {
    val userRepository = switchingProvider.singletonCImpl.userRepository.get()
    // Each create call wraps the repository from the component in a new
    // ResetPasswordInteractorImpl.
    val resetPasswordInteractorImpl = ResetPasswordInteractorImpl(userRepository)
    val appAnalyticsTracker = switchingProvider.singletonCImpl.analyticsTracker.get()
    val defaultScheduler = ToolsModule_ProvideViewModelDispatcherFactory.getDefaultScheduler(switchingProvider.singletonCImpl.toolsModule)
    // initialEmail is passed through as given, so an empty string reaches the view model
    // unchanged.
    return ResetPasswordViewModel(initialEmail, resetPasswordInteractorImpl, appAnalyticsTracker,
        defaultScheduler)
  }
}
