/*
 * Implements the view model's assisted factory by forwarding create(activityId) to
 * FreeWalkSummaryViewModel_Factory.get, which adds the injected dependencies. Both static methods
 * wrap one new impl in InstanceFactory, one for the javax.inject Provider type and one for
 * dagger.internal.Provider.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl;
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl;
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl;

/**
 * Implements FreeWalkSummaryViewModel.AssistedFactory; the assisted values are supplied per call.
 */
@DaggerGenerated
public final class FreeWalkSummaryViewModel_AssistedFactory_Impl implements FreeWalkSummaryViewModel.AssistedFactory {
  /**
   * The one delegate that does the real construction; every create call goes through it.
   */
  private final FreeWalkSummaryViewModel_Factory delegateFactory;

  FreeWalkSummaryViewModel_AssistedFactory_Impl(FreeWalkSummaryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FreeWalkSummaryViewModel create(String activityId) {
    // Each call builds a new view model; activityId is passed on without any check here, so
    // whatever value is given, including null, reaches the constructor.
    return delegateFactory.get(activityId);
  }

  public static javax.inject.Provider<FreeWalkSummaryViewModel.AssistedFactory> create(FreeWalkSummaryViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single impl object on every get, so all callers share one
    // assisted factory.
    return InstanceFactory.create(new FreeWalkSummaryViewModel_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FreeWalkSummaryViewModel.AssistedFactory> createFactoryProvider(FreeWalkSummaryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FreeWalkSummaryViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
