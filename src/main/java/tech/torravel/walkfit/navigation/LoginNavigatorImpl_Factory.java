/*
 * Dagger factory that builds a LoginNavigatorImpl from the Activity, which it reads from an
 * Activity provider each time get runs.
 */
package tech.torravel.walkfit.navigation;

import android.app.Activity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginNavigatorImpl_Factory implements Factory<LoginNavigatorImpl> {
  /**
   * Read on every get call, not once at construction.
   */
  private final Provider<Activity> activityProvider;

  public LoginNavigatorImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginNavigatorImpl get() {
    // Builds a new LoginNavigatorImpl on each call; the metadata records no scope, so this factory
    // caches nothing.
    return newInstance(activityProvider.get());
  }

  public static LoginNavigatorImpl_Factory create(Provider<Activity> activityProvider) {
    return new LoginNavigatorImpl_Factory(activityProvider);
  }

  /**
   * Static path that builds directly from an Activity without going through the provider.
   */
  public static LoginNavigatorImpl newInstance(Activity activity) {
    return new LoginNavigatorImpl(activity);
  }
}
