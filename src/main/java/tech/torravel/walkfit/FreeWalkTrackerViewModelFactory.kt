/*
 * Assembles a FreeWalkTrackerViewModel for a chosen walk strategy and an optional auto-pause
 * range. Ready-made dependencies come from the Hilt singleton component: the analytics tracker,
 * units interactor, permission interactor and dispatcher. The location interactors are built here
 * around GpsTracker instances and the Context, and the pedometer holder is wrapped in a new
 * FreeWalkControllerProviderImpl. strategyType and autoPauseRange are forwarded untouched, and a
 * null range stays null.
 */
package tech.torravel.walkfit

import android.content.Context
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.di.modules.provider.ToolsModule_ProvideViewModelDispatcherFactory
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.domain.providers.free_walk.FreeWalkControllerProviderImpl
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetCurrentLocationFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel
import tech.torravel.walkfit.gps.tracker.GpsTracker

internal class FreeWalkTrackerViewModelFactory(
    val switchingProvider: SwitchingProvider,
) : FreeWalkTrackerViewModel.AssistedFactory {
  override fun create(strategyType: FreeWalkStrategyType, autoPauseRange: Int?):
      FreeWalkTrackerViewModel {
    val tracker = switchingProvider.singletonCImpl.appAnalyticsTrackerProvider.get() as AppAnalyticsTracker
    val singletonCImpl = switchingProvider.singletonCImpl
    val pedometerServiceHolder = singletonCImpl.pedometerServiceHolderProvider.get() as PedometerServiceHolder
    // A new controller provider wraps the component's pedometer service holder on every create
    // call.
    val freeWalkControllerProvider = FreeWalkControllerProviderImpl(pedometerServiceHolder)
    val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl =
        singletonCImpl.getUserUnitsFlowInteractorImpl()
    // gpsTrackerProvider.get() is called once for each of the three location interactors. Whether
    // they receive one tracker or three depends on how GpsTracker is scoped in the component, so
    // any logic relying on shared tracker state must check that binding.
    val lastKnownLocationTracker = singletonCImpl.gpsTrackerProvider.get() as GpsTracker
    val getLastKnownLocationInteractor = GetLastKnownLocationInteractorImpl(lastKnownLocationTracker)
    val currentLocationTracker = singletonCImpl.gpsTrackerProvider.get() as GpsTracker
    val getCurrentLocationFlowInteractor = GetCurrentLocationFlowInteractorImpl(currentLocationTracker)
    val gpsAvailabilityTracker = singletonCImpl.gpsTrackerProvider.get() as GpsTracker
    val isGpsLocationAvailableInteractor = IsGpsLocationAvailableInteractorImpl(gpsAvailabilityTracker)
    val context: Context = singletonCImpl.applicationContextModule.a
    Preconditions.b(context)
    // The availability flow interactor combines the one-shot availability check built just above
    // with the Context, so the check must be created first.
    val isGpsLocationAvailableFlowInteractor =
        IsGpsLocationAvailableFlowInteractorImpl(isGpsLocationAvailableInteractor, context)
    val isFineLocationPermissionGrantedInteractor =
        singletonCImpl.isFineLocationPermissionGrantedInteractorProvider.get() as IsFineLocationPermissionGrantedInteractor
    val dispatcher =
        ToolsModule_ProvideViewModelDispatcherFactory.provideViewModelDispatcher(singletonCImpl.toolsModule)
    // Arguments are positional: strategyType and autoPauseRange come first, then the dependencies,
    // and the view model dispatcher comes last.
    return FreeWalkTrackerViewModel(strategyType, autoPauseRange, tracker, freeWalkControllerProvider,
        getUserUnitsFlowInteractor, getLastKnownLocationInteractor, getCurrentLocationFlowInteractor,
        isGpsLocationAvailableFlowInteractor, isFineLocationPermissionGrantedInteractor, dispatcher)
  }
}
