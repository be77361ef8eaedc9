package tech.torravel.walkfit.features.workout.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutPreviewViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * The only key constant for the binds-module map entry.
   */
  public static final int KEY = 0;
}
