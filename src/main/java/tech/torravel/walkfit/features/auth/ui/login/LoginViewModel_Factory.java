/*
 * Builds LoginViewModel from five providers: analytics tracker, login interactor, welcome-check
 * interactor, web user analytics interactor and coroutine dispatcher. The constructor only stores
 * the providers, and nothing is fetched until get() is called. get() calls get() on each provider
 * and passes the results to newInstance, the one place that calls the LoginViewModel constructor.
 * create() is a static shortcut for the constructor. newInstance can also be called directly with
 * ready instances when no providers are involved.
 */
package tech.torravel.walkfit.features.auth.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsNeedToShowWelcomeInteractorImpl;
import tech.torravel.walkfit.domain_impl.tools.interactors.GetWebUserAnalyticsInteractorImpl;
import tech.torravel.walkfit.domain_impl.user.interactors.LoginInteractorImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * The providers are stored once and never replaced. Each get() asks them again, so whether the
   * view model receives shared or fresh dependencies depends on how each provider is scoped.
   */
  private final Provider<AppAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LoginInteractorImpl> loginInteractorProvider;

  private final Provider<IsNeedToShowWelcomeInteractorImpl> isNeedToShowWelcomeInteractorProvider;

  private final Provider<GetWebUserAnalyticsInteractorImpl> getWebUserAnalyticsInteractorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoginViewModel_Factory(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<LoginInteractorImpl> loginInteractorProvider,
      Provider<IsNeedToShowWelcomeInteractorImpl> isNeedToShowWelcomeInteractorProvider,
      Provider<GetWebUserAnalyticsInteractorImpl> getWebUserAnalyticsInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.isNeedToShowWelcomeInteractorProvider = isNeedToShowWelcomeInteractorProvider;
    this.getWebUserAnalyticsInteractorProvider = getWebUserAnalyticsInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final LoginViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order of
    // newInstance's parameters.
    return newInstance(analyticsTrackerProvider.get(), loginInteractorProvider.get(), isNeedToShowWelcomeInteractorProvider.get(), getWebUserAnalyticsInteractorProvider.get(), dispatcherProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AppAnalyticsTracker> analyticsTrackerProvider,
      Provider<LoginInteractorImpl> loginInteractorProvider,
      Provider<IsNeedToShowWelcomeInteractorImpl> isNeedToShowWelcomeInteractorProvider,
      Provider<GetWebUserAnalyticsInteractorImpl> getWebUserAnalyticsInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoginViewModel_Factory(analyticsTrackerProvider, loginInteractorProvider, isNeedToShowWelcomeInteractorProvider, getWebUserAnalyticsInteractorProvider, dispatcherProvider);
  }

  public static LoginViewModel newInstance(AppAnalyticsTracker analyticsTracker,
      LoginInteractorImpl loginInteractor,
      IsNeedToShowWelcomeInteractorImpl isNeedToShowWelcomeInteractor,
      GetWebUserAnalyticsInteractorImpl getWebUserAnalyticsInteractor,
      CoroutineDispatcher dispatcher) {
    // The argument order is that of the LoginViewModel constructor.
    return new LoginViewModel(analyticsTracker, loginInteractor, isNeedToShowWelcomeInteractor, getWebUserAnalyticsInteractor, dispatcher);
  }
}
