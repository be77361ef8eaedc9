/*
 * Serves as the Dagger Factory for KeyModule's boolean key-set entry. get boxes the result of
 * provide, which delegates to KeyModule.provide and so yields true. The factory holds no state, so
 * create returns one shared instance.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DataSourceDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create first touches it. JVM class
   * initialization runs that construction only once.
   */
  private static final class InstanceHolder {
    static final DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
