/*
 * Creates CheckTempPasswordMailViewModel by combining two caller-supplied strings with an
 * analytics tracker and a coroutine dispatcher taken from providers. The static create wraps the
 * two providers in a factory. get asks each provider for a value on every call and passes the
 * values to newInstance. Callers that already hold the dependencies can call newInstance directly,
 * with no providers.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;

/**
 * Builds CheckTempPasswordMailViewModel from the email and screen name given at call time and the
 * injected dependencies; CheckTempPasswordMailViewModel_AssistedFactory_Impl hands it on.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckTempPasswordMailViewModel_Factory {
  /**
   * The factory stores the provider rather than a tracker, so whether instances are shared between
   * view models depends on the provider.
   */
  private final Provider<AppAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CheckTempPasswordMailViewModel_Factory(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public CheckTempPasswordMailViewModel get(String email, String screenName) {
    // Both providers are read anew on each call, the tracker first and then the dispatcher, and
    // their values follow the caller's email and screen name.
    return newInstance(email, screenName, analyticsTrackerProvider.get(), dispatcherProvider.get());
  }

  public static CheckTempPasswordMailViewModel_Factory create(
      Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CheckTempPasswordMailViewModel_Factory(analyticsTrackerProvider, dispatcherProvider);
  }

  public static CheckTempPasswordMailViewModel newInstance(String email, String screenName,
      AppAnalyticsTracker analyticsTracker, CoroutineDispatcher dispatcher) {
    return new CheckTempPasswordMailViewModel(email, screenName, analyticsTracker, dispatcher);
  }
}
