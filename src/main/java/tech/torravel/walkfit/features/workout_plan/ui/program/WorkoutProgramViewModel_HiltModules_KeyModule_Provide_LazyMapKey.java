package tech.torravel.walkfit.features.workout_plan.ui.program;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutProgramViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A static final int is inlined into callers at compile time, so changing it requires
   * recompiling them.
   */
  public static final int keyValue = 0;
}
