/*
 * Gives KeyModule's key-set entry the same class-name key that BindsModule uses, so both maps key
 * WorkoutProgramViewModel under one string.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutProgramViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WorkoutProgramViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel";
}
