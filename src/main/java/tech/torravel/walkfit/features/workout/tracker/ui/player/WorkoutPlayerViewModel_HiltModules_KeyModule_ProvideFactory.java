/*
 * Dagger Factory of String whose get returns the same fully qualified WorkoutPlayerViewModel class
 * name on every call, giving that view model a fixed string key.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.workout.tracker.ui.player.WorkoutPlayerViewModel";
  }

  public static final class InstanceHolder {
  }
}
