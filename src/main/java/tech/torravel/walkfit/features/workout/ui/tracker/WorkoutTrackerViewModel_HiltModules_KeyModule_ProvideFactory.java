package tech.torravel.walkfit.features.workout.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names the KeySet qualifier carried by the module's provide method.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WorkoutTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Returns Boolean.TRUE on every call, matching the value of provide().
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
