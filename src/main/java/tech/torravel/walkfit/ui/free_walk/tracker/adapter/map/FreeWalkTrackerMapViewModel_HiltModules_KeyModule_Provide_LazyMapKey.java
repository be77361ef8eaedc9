/*
 * Key-set entry key for FreeWalkTrackerMapViewModel; it equals the binding's key, so both entries
 * resolve to the same view model class.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FreeWalkTrackerMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the class tied to this key.
   */
  @KeepFieldType
  static FreeWalkTrackerMapViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.free_walk.tracker.adapter.map.FreeWalkTrackerMapViewModel";
}
