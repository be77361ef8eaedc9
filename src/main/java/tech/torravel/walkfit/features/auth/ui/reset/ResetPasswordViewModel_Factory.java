/*
 * Creates ResetPasswordViewModel by combining one value passed per call, the email, with three
 * injected providers: the interactor, the analytics tracker and the dispatcher. get() needs that
 * argument, so the class cannot implement Dagger's no-argument Factory and is reached through the
 * assisted factory implementation instead. Each get(email) queries all three providers again and
 * passes everything to newInstance.
 */
package tech.torravel.walkfit.features.auth.ui.reset;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import tech.torravel.walkfit.domain_impl.user.interactors.ResetPasswordInteractorImpl;

/**
 * Builds ResetPasswordViewModel from the email given at call time and the injected dependencies;
 * ResetPasswordViewModel_AssistedFactory_Impl hands it on.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResetPasswordViewModel_Factory {
  private final Provider<ResetPasswordInteractorImpl> resetPasswordInteractorProvider;

  private final Provider<AppAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResetPasswordViewModel_Factory(
      Provider<ResetPasswordInteractorImpl> resetPasswordInteractorProvider,
      Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The email is passed through unchanged; this class performs no null or empty check on it.
   */
  public ResetPasswordViewModel get(String email) {
    return newInstance(email, resetPasswordInteractorProvider.get(), analyticsTrackerProvider.get(), dispatcherProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ResetPasswordInteractorImpl> resetPasswordInteractorProvider,
      Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ResetPasswordViewModel_Factory(resetPasswordInteractorProvider, analyticsTrackerProvider, dispatcherProvider);
  }

  public static ResetPasswordViewModel newInstance(String email,
      ResetPasswordInteractorImpl resetPasswordInteractor, AppAnalyticsTracker analyticsTracker,
      CoroutineDispatcher dispatcher) {
    // The parameter order, with email first, is that of the ResetPasswordViewModel constructor.
    // newInstance is the only place in this class that calls that constructor.
    return new ResetPasswordViewModel(email, resetPasswordInteractor, analyticsTracker, dispatcher);
  }
}
