/*
 * Dagger Factory for KeyModule's boolean, tagged with the HiltViewModelMap.KeySet qualifier. get()
 * boxes what KeyModule.provide() returns, which is always true.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CongratsReachedLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CongratsReachedLevelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() returns the same shared instance every time.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CongratsReachedLevelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and JVM class initialization
   * builds it once.
   */
  private static final class InstanceHolder {
    static final CongratsReachedLevelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CongratsReachedLevelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
