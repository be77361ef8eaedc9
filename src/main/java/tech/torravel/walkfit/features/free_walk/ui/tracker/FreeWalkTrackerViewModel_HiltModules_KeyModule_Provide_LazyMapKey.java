/*
 * Names FreeWalkTrackerViewModel by its fully qualified class name for the lazy key of
 * KeyModule.provide; it must name the same class as the BindsModule key.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FreeWalkTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FreeWalkTrackerViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerViewModel";
}
