/*
 * Ties the string key for the BindsModule's LazyClassKey to a typed field, so the shrinker keeps
 * WorkoutTrackerMapViewModel and renames the string along with it.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutTrackerMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WorkoutTrackerMapViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.workout_tracker.adapter.map.WorkoutTrackerMapViewModel";
}
