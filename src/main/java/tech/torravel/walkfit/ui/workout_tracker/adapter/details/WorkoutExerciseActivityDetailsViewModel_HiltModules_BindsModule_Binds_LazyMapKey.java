/*
 * Pairs the string key for the BindsModule's LazyClassKey with a field of the view model type:
 * @IdentifierNameString lets the shrinker rename the string along with the class, and
 * @KeepFieldType keeps that type.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WorkoutExerciseActivityDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutExerciseActivityDetailsViewModel";
}
