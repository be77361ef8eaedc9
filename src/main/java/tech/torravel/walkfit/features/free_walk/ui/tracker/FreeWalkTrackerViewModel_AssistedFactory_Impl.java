/*
 * Adapts FreeWalkTrackerViewModel_Factory to the FreeWalkTrackerViewModel.AssistedFactory
 * interface. create(type, goal) forwards both call-time values to the delegate's get, which
 * fetches the injected dependencies itself. The two static methods wrap one instance in an
 * InstanceFactory so Dagger can inject the factory through a Provider.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType;
import tech.torravel.walkfit.domain.providers.free_walk.FreeWalkControllerProviderImpl;
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor;
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetCurrentLocationFlowInteractorImpl;
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl;
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableFlowInteractorImpl;
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl;

/**
 * Implements FreeWalkTrackerViewModel.AssistedFactory; the assisted values are supplied per call.
 */
@DaggerGenerated
public final class FreeWalkTrackerViewModel_AssistedFactory_Impl implements FreeWalkTrackerViewModel.AssistedFactory {
  /**
   * Shared by every create call, yet each call yields a new view model, because the delegate's get
   * always reaches newInstance, which calls the constructor.
   */
  private final FreeWalkTrackerViewModel_Factory delegateFactory;

  FreeWalkTrackerViewModel_AssistedFactory_Impl(FreeWalkTrackerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FreeWalkTrackerViewModel create(FreeWalkStrategyType type, Integer goal) {
    return delegateFactory.get(type, goal);
  }

  /**
   * This method and createFactoryProvider build the same kind of wrapper and differ only in the
   * Provider type they return; the InstanceFactory hands back that one wrapper on every get.
   */
  public static javax.inject.Provider<FreeWalkTrackerViewModel.AssistedFactory> create(FreeWalkTrackerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FreeWalkTrackerViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FreeWalkTrackerViewModel.AssistedFactory> createFactoryProvider(FreeWalkTrackerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FreeWalkTrackerViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
