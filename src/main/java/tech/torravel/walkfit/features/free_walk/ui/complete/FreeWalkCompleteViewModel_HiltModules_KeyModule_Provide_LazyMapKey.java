/*
 * Holds the view model's fully qualified class name as the lazy map key string for
 * KeyModule.provide. The typed field keeps that class referenced, so the name still resolves.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FreeWalkCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FreeWalkCompleteViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteViewModel";
}
