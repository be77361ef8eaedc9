/*
 * Supplies the details view model's class name as a string map key. The typed field keeps that
 * class through shrinking, and the annotation lets the string follow a rename.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WorkoutExerciseActivityDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.workout.adapter.details.WorkoutExerciseActivityDetailsViewModel";
}
