/*
 * Supplies the string key under which the binding of FreeWalkCompleteViewModel enters Hilt's view
 * model map, so the key is a name, not a loaded class.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FreeWalkCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FreeWalkCompleteViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified name.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.complete.free_walk.FreeWalkCompleteViewModel";
}
