package tech.torravel.walkfit.features.free_walk.ui.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConfigFreeWalkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Constant zero; the other lazy map key holders here hold the same value.
   */
  public static final int bindLazyMapKeyId = 0;
}
