/*
 * Dagger factory that supplies KeyModule's Boolean key-set entry by delegating to
 * KeyModule.provide, through one shared instance.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names HiltViewModelMap.KeySet, the qualifier on KeyModule.provide, so
 * this factory's Boolean counts as a key-set entry.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WorkoutTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkoutTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers share one stateless instance, built by the holder class the first time it is
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkoutTrackerMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorkoutTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkoutTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
