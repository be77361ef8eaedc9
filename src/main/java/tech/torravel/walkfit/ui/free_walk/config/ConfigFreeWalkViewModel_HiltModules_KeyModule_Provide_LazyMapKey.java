/*
 * String key for the key-set entry of ConfigFreeWalkViewModel, kept identical to its binding's key
 * so both entries name one class.
 */
package tech.torravel.walkfit.ui.free_walk.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ConfigFreeWalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the key's class referenced.
   */
  @KeepFieldType
  static ConfigFreeWalkViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.free_walk.config.ConfigFreeWalkViewModel";
}
