/*
 * Builds DebugMenuInitializer objects for the activity component, passing each one the current
 * Activity.
 */
package tech.torravel.walkfit.ui.debug_mode;

import android.app.Activity;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class DebugMenuInitializer_Factory
    implements Factory<DebugMenuInitializer>
{
  private final Provider<Activity> activityProvider;

  public DebugMenuInitializer_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final DebugMenuInitializer get() {
    // The activity is fetched from the provider on each call, not stored.
    return newInstance(activityProvider.get());
  }

  public static DebugMenuInitializer_Factory create(Provider<Activity> activityProvider) {
    return new DebugMenuInitializer_Factory(activityProvider);
  }

  public static DebugMenuInitializer newInstance(Activity activity) {
    return new DebugMenuInitializer(activity);
  }
}
