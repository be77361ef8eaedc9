package tech.torravel.walkfit.data.main.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  /**
   * Every call builds a fresh AppUpdateManager. The empty ScopeMetadata marks the binding
   * unscoped, so this factory never caches an instance.
   */
  @Override
  public AppUpdateManager get() {
    return new AppUpdateManager();
  }

  public static final class InstanceHolder {
  }
}
