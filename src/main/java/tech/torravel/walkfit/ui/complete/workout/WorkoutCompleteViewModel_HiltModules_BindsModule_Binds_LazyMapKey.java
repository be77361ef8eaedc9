/*
 * Holds the class-name string Dagger uses as the lazy map key for the BindsModule entry, beside a
 * field whose declared type ties that string to WorkoutCompleteViewModel.
 */
package tech.torravel.walkfit.ui.complete.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WorkoutCompleteViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.complete.workout.WorkoutCompleteViewModel";
}
