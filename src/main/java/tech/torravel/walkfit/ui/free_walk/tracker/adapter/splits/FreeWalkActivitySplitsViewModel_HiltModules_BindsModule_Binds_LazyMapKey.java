/*
 * Supplies the string key under which the binding of FreeWalkActivitySplitsViewModel enters Hilt's
 * view model map, avoiding a Class key.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FreeWalkActivitySplitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FreeWalkActivitySplitsViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits.FreeWalkActivitySplitsViewModel";
}
