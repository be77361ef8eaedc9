/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. create returns one shared instance held
 * in a nested class, and get calls the static provide, which calls the module method.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DownloadUserDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadUserDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DownloadUserDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder on first access, so the instance is made lazily and only
     * once, even across threads.
     */
    static final DownloadUserDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadUserDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
