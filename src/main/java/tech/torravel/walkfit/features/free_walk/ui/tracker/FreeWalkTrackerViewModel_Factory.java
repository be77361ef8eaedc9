/*
 * Builds FreeWalkTrackerViewModel instances from two values given at call time, a
 * FreeWalkStrategyType and an Integer goal, plus eight dependencies drawn from injected Providers.
 * The constructor only stores the Providers, and nothing is fetched until get. get calls each
 * Provider once, in parameter order, and hands the results to newInstance. newInstance is the only
 * place here that calls the view model constructor, so a change to that constructor's parameters
 * must be mirrored in the fields, both factory methods and newInstance.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType;
import tech.torravel.walkfit.domain.providers.free_walk.FreeWalkControllerProviderImpl;
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor;
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetCurrentLocationFlowInteractorImpl;
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl;
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableFlowInteractorImpl;
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl;
import javax.inject.Provider;

/**
 * Builds FreeWalkTrackerViewModel from the values given at call time and the injected dependencies;
 * FreeWalkTrackerViewModel_AssistedFactory_Impl hands it on.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerViewModel_Factory {
  /**
   * Each Provider field is read only in get, so the Provider, not this class, decides whether
   * repeated calls share one dependency instance or receive new ones.
   */
  private final Provider<AppAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FreeWalkControllerProviderImpl> freeWalkControllerProviderProvider;

  private final Provider<GetUserUnitsFlowInteractorImpl> getUserUnitsFlowInteractorProvider;

  private final Provider<GetLastKnownLocationInteractorImpl> getLastKnownLocationInteractorProvider;

  private final Provider<GetCurrentLocationFlowInteractorImpl> getCurrentLocationFlowInteractorProvider;

  private final Provider<IsGpsLocationAvailableFlowInteractorImpl> isGpsLocationAvailableFlowInteractorProvider;

  private final Provider<IsFineLocationPermissionGrantedInteractor> isFineLocationPermissionGrantedInteractorProvider;

  /**
   * Passed last to the view model; no qualifier is recorded in the empty QualifierMetadata, so
   * whatever unqualified CoroutineDispatcher binding Dagger supplies is used.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Takes the Providers in the same order as the view model's constructor dependencies; the static
   * create passes them through unchanged.
   */
  public FreeWalkTrackerViewModel_Factory(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<FreeWalkControllerProviderImpl> freeWalkControllerProviderProvider,
      Provider<GetUserUnitsFlowInteractorImpl> getUserUnitsFlowInteractorProvider,
      Provider<GetLastKnownLocationInteractorImpl> getLastKnownLocationInteractorProvider,
      Provider<GetCurrentLocationFlowInteractorImpl> getCurrentLocationFlowInteractorProvider,
      Provider<IsGpsLocationAvailableFlowInteractorImpl> isGpsLocationAvailableFlowInteractorProvider,
      Provider<IsFineLocationPermissionGrantedInteractor> isFineLocationPermissionGrantedInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.freeWalkControllerProviderProvider = freeWalkControllerProviderProvider;
    this.getUserUnitsFlowInteractorProvider = getUserUnitsFlowInteractorProvider;
    this.getLastKnownLocationInteractorProvider = getLastKnownLocationInteractorProvider;
    this.getCurrentLocationFlowInteractorProvider = getCurrentLocationFlowInteractorProvider;
    this.isGpsLocationAvailableFlowInteractorProvider = isGpsLocationAvailableFlowInteractorProvider;
    this.isFineLocationPermissionGrantedInteractorProvider = isFineLocationPermissionGrantedInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * type and goal pass through untouched, so a null goal reaches the view model constructor as
   * null; if a Provider throws, the Providers after it in argument order are not asked and no view
   * model is built.
   */
  public FreeWalkTrackerViewModel get(FreeWalkStrategyType type, Integer goal) {
    return newInstance(type, goal, analyticsTrackerProvider.get(), freeWalkControllerProviderProvider.get(), getUserUnitsFlowInteractorProvider.get(), getLastKnownLocationInteractorProvider.get(), getCurrentLocationFlowInteractorProvider.get(), isGpsLocationAvailableFlowInteractorProvider.get(), isFineLocationPermissionGrantedInteractorProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory holding the given Providers.
   */
  public static FreeWalkTrackerViewModel_Factory create(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<FreeWalkControllerProviderImpl> freeWalkControllerProviderProvider,
      Provider<GetUserUnitsFlowInteractorImpl> getUserUnitsFlowInteractorProvider,
      Provider<GetLastKnownLocationInteractorImpl> getLastKnownLocationInteractorProvider,
      Provider<GetCurrentLocationFlowInteractorImpl> getCurrentLocationFlowInteractorProvider,
      Provider<IsGpsLocationAvailableFlowInteractorImpl> isGpsLocationAvailableFlowInteractorProvider,
      Provider<IsFineLocationPermissionGrantedInteractor> isFineLocationPermissionGrantedInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FreeWalkTrackerViewModel_Factory(analyticsTrackerProvider, freeWalkControllerProviderProvider, getUserUnitsFlowInteractorProvider, getLastKnownLocationInteractorProvider, getCurrentLocationFlowInteractorProvider, isGpsLocationAvailableFlowInteractorProvider, isFineLocationPermissionGrantedInteractorProvider, dispatcherProvider);
  }

  /**
   * Takes resolved instances instead of Providers, so a caller already holding the dependencies
   * can build the view model directly; the argument order matches the constructor exactly.
   */
  public static FreeWalkTrackerViewModel newInstance(FreeWalkStrategyType type,
      Integer goal,
      AppAnalyticsTracker analyticsTracker,
      FreeWalkControllerProviderImpl freeWalkControllerProvider,
      GetUserUnitsFlowInteractorImpl getUserUnitsFlowInteractor,
      GetLastKnownLocationInteractorImpl getLastKnownLocationInteractor,
      GetCurrentLocationFlowInteractorImpl getCurrentLocationFlowInteractor,
      IsGpsLocationAvailableFlowInteractorImpl isGpsLocationAvailableFlowInteractor,
      IsFineLocationPermissionGrantedInteractor isFineLocationPermissionGrantedInteractor,
      CoroutineDispatcher dispatcher) {
    // Nothing is cached, so every call returns a new FreeWalkTrackerViewModel.
    return new FreeWalkTrackerViewModel(type, goal, analyticsTracker, freeWalkControllerProvider, getUserUnitsFlowInteractor, getLastKnownLocationInteractor, getCurrentLocationFlowInteractor, isGpsLocationAvailableFlowInteractor, isFineLocationPermissionGrantedInteractor, dispatcher);
  }
}
