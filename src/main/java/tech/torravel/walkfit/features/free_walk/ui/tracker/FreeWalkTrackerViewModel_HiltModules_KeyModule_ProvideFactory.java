/*
 * Supplies the key-set value of KeyModule.provide to Dagger: get boxes the boolean that provide
 * returns, and provide delegates to the module's static method. The factory holds no state, so
 * create returns one shared instance, built on first access to InstanceHolder. The qualifier
 * metadata names HiltViewModelMap.KeySet for this binding.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FreeWalkTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeWalkTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeWalkTrackerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeWalkTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeWalkTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
