package tech.torravel.walkfit.features.workout.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A compile-time constant, so Java inlines 0 into every class that reads it.
   */
  public static final int KEY = 0;
}
