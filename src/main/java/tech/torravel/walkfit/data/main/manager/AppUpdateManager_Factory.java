/*
 * Dagger factory that builds AppUpdateManager through its no-argument constructor; the Singleton
 * scope metadata lets the owning component cache that one instance instead of calling get on each
 * injection.
 */
package tech.torravel.walkfit.data.main.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  @Override
  public AppUpdateManager get() {
    return new AppUpdateManager();
  }

  public static final class InstanceHolder {
  }
}
