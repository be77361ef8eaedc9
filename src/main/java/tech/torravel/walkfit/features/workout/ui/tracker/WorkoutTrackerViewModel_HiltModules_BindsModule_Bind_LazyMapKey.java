/*
 * Holds the fully qualified class name used as the lazy class key for the binds module, with a
 * kept static field of the view model type so shrinkers keep the class and string in step.
 */
package tech.torravel.walkfit.features.workout.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutTrackerViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  @KeepFieldType
  static WorkoutTrackerViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel";
}
