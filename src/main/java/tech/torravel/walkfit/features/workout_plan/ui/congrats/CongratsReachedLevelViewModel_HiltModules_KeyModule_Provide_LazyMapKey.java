package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CongratsReachedLevelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: readers in other classes get the value 0 inlined.
   */
  public static final int key = 0;
}
