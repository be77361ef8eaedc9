/*
 * Key-set entry key for FreeWalkViewModel, equal to its binding's key so the key set and the map
 * agree.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FreeWalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Ties the string to the class.
   */
  @KeepFieldType
  static FreeWalkViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkViewModel";
}
