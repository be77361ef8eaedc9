package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FreeWalkCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Constant zero, equal to the bind key id.
   */
  public static final int provideLazyMapKeyId = 0;
}
