package tech.torravel.walkfit.features.workout.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The only key constant for the key-module map entry.
   */
  public static final int KEY = 0;
}
