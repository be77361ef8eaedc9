/*
 * Exposes CongratsReachedLevelViewModel's fully qualified name as a string key for a map keyed by
 * class name.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CongratsReachedLevelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Declared only so the view model type stays referenced next to its name, under the same
   * package.
   */
  @KeepFieldType
  static CongratsReachedLevelViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.program.ui.congrats.CongratsReachedLevelViewModel";
}
