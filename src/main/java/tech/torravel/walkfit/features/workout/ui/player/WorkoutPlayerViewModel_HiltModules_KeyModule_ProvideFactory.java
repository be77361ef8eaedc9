/*
 * Dagger Factory for KeyModule's key set entry. Both get() and the static provide() return
 * KeyModule.provide(), which is always true. create() returns one shared instance, since the
 * factory holds no state.
 */
package tech.torravel.walkfit.features.workout.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WorkoutPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkoutPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() is first called, and class initialization
   * handles concurrent first calls.
   */
  private static final class InstanceHolder {
    static final WorkoutPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
