/*
 * Lazy class key holder: lazyClassKeyName names WorkoutPlayerViewModel as a string so the map key
 * need not load the class, and keepFieldType ties the string to that type.
 */
package tech.torravel.walkfit.features.workout.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WorkoutPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WorkoutPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerViewModel";
}
