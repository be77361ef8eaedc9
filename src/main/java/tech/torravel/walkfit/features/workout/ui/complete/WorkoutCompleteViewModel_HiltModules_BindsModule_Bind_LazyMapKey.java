/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry, plus a
 * typed field that keeps WorkoutCompleteViewModel referenced.
 */
package tech.torravel.walkfit.features.workout.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WorkoutCompleteViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  @KeepFieldType
  static WorkoutCompleteViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteViewModel";
}
