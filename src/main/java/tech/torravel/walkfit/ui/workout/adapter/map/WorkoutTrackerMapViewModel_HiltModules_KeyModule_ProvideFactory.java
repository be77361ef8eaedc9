/*
 * String Factory whose get always returns the fully qualified class name of
 * WorkoutTrackerMapViewModel, with no inputs and no state. InstanceHolder is empty.
 */
package tech.torravel.walkfit.ui.workout.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.workout.adapter.map.WorkoutTrackerMapViewModel";
  }

  public static final class InstanceHolder {
  }
}
