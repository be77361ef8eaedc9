/*
 * Provider for KeyModule's marker entry, kept as one shared object. create returns the holder's
 * INSTANCE, and get boxes the true value that KeyModule.provide returns.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier in the metadata routes this value into the key-set map, not the view model
 * map.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ObOccasionResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObOccasionResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access lets the value be read without a factory instance.
   */
  public static boolean provide() {
    return ObOccasionResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when InstanceHolder is first initialized on the first create call, and
   * reused on every later call.
   */
  private static final class InstanceHolder {
    static final ObOccasionResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObOccasionResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
