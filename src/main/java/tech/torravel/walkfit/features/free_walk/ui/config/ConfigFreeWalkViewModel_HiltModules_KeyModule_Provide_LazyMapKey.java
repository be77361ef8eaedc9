package tech.torravel.walkfit.features.free_walk.ui.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConfigFreeWalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Constant zero, equal to the binds key id.
   */
  public static final int provideLazyMapKeyId = 0;
}
