/*
 * Creates a SignUpViewModel from a caller-provided MutableUser, TestaniaFlow and SavedStateHandle,
 * and fills its other constructor slots with interactors from the singleton component. Some of
 * those interactors are obtained from the component, and others are constructed in place around
 * prefsManager.
 */
package tech.torravel.walkfit

import androidx.lifecycle.SavedStateHandle
import tech.torravel.walkfit.domain.interactor.WasNotificationPermissionRequestedInteractor
import tech.torravel.walkfit.domain_impl.testania.interactors.GetLastSeenOnBoardingScreenIdInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetOnBoardingStoredUserInteractorImpl
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel

internal class SignUpViewModelFactory(
  val switchingProvider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider,
) : SignUpViewModel.AssistedFactory {
  /**
   * Every argument is positional, so the order here must match the SignUpViewModel constructor.
   * prefsManager.get() is called separately for each of the three interactors built in place:
   * stored onboarding user, last seen onboarding screen id and notification permission request.
   * The error flow and the set-user interactor come from static helpers on SingletonCImpl that
   * take the component as input.
   */
  override fun create(user: MutableUser, flow: TestaniaFlow, handle: SavedStateHandle):
      SignUpViewModel = SignUpViewModel(user, flow, handle, DaggerApp_HiltComponents_SingletonC.SingletonCImpl.createErrorFlow(switchingProvider.singletonCImpl),
      switchingProvider.singletonCImpl.getUserFlowInteractor(),
      GetOnBoardingStoredUserInteractorImpl(switchingProvider.singletonCImpl.prefsManager.get()),
      switchingProvider.singletonCImpl.getUserInteractor(),
      DaggerApp_HiltComponents_SingletonC.SingletonCImpl.createSetUserInteractor(switchingProvider.singletonCImpl),
      GetLastSeenOnBoardingScreenIdInteractorImpl(switchingProvider.singletonCImpl.prefsManager.get()),
      switchingProvider.singletonCImpl.getSaveTestaniaFlowInteractor(),
      switchingProvider.singletonCImpl.getTrackingInteractor(),
      switchingProvider.singletonCImpl.getFeatureFlagInteractor(),
      WasNotificationPermissionRequestedInteractor(switchingProvider.singletonCImpl.prefsManager.get()))
}
