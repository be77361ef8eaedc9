/*
 * Creates FreeWalkSummaryViewModel from an activity id given per call plus five injected
 * dependencies. The constructor stores one Provider per dependency. get(activityId) pulls a value
 * from each provider and passes everything to newInstance, which calls the view model constructor.
 * It implements no Factory interface because the activity id is not in the graph.
 * FreeWalkSummaryViewModel_AssistedFactory_Impl holds an instance and forwards to get.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl;
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl;
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl;
import javax.inject.Provider;

/**
 * Builds FreeWalkSummaryViewModel from the values given at call time and the injected dependencies;
 * FreeWalkSummaryViewModel_AssistedFactory_Impl hands it on.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkSummaryViewModel_Factory {
  /**
   * Each provider is asked again on every get call, so an unscoped dependency gives each view
   * model its own object.
   */
  private final Provider<AppAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GetUserUnitsFlowInteractorImpl> getUserUnitsFlowInteractorProvider;

  private final Provider<GetHistoryActivityInteractorImpl> getHistoryActivityInteractorProvider;

  private final Provider<GetHistoryGpsRoutesInteractorImpl> getHistoryGpsRoutesInteractorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without calling them; no dependency is created until get runs.
   */
  public FreeWalkSummaryViewModel_Factory(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<GetUserUnitsFlowInteractorImpl> getUserUnitsFlowInteractorProvider,
      Provider<GetHistoryActivityInteractorImpl> getHistoryActivityInteractorProvider,
      Provider<GetHistoryGpsRoutesInteractorImpl> getHistoryGpsRoutesInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getUserUnitsFlowInteractorProvider = getUserUnitsFlowInteractorProvider;
    this.getHistoryActivityInteractorProvider = getHistoryActivityInteractorProvider;
    this.getHistoryGpsRoutesInteractorProvider = getHistoryGpsRoutesInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public FreeWalkSummaryViewModel get(String activityId) {
    // Example: get("a1") calls each of the five providers once, in the order listed, and returns a
    // new view model holding "a1"; nothing is cached between calls.
    return newInstance(activityId, analyticsTrackerProvider.get(), getUserUnitsFlowInteractorProvider.get(), getHistoryActivityInteractorProvider.get(), getHistoryGpsRoutesInteractorProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order; no provider
   * is checked for null.
   */
  public static FreeWalkSummaryViewModel_Factory create(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<GetUserUnitsFlowInteractorImpl> getUserUnitsFlowInteractorProvider,
      Provider<GetHistoryActivityInteractorImpl> getHistoryActivityInteractorProvider,
      Provider<GetHistoryGpsRoutesInteractorImpl> getHistoryGpsRoutesInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FreeWalkSummaryViewModel_Factory(analyticsTrackerProvider, getUserUnitsFlowInteractorProvider, getHistoryActivityInteractorProvider, getHistoryGpsRoutesInteractorProvider, dispatcherProvider);
  }

  /**
   * Takes ready dependencies instead of providers; the argument order must match the view model
   * constructor, with activityId first.
   */
  public static FreeWalkSummaryViewModel newInstance(String activityId,
      AppAnalyticsTracker analyticsTracker,
      GetUserUnitsFlowInteractorImpl getUserUnitsFlowInteractor,
      GetHistoryActivityInteractorImpl getHistoryActivityInteractor,
      GetHistoryGpsRoutesInteractorImpl getHistoryGpsRoutesInteractor,
      CoroutineDispatcher dispatcher) {
    return new FreeWalkSummaryViewModel(activityId, analyticsTracker, getUserUnitsFlowInteractor, getHistoryActivityInteractor, getHistoryGpsRoutesInteractor, dispatcher);
  }
}
