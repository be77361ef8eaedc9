package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FreeWalkCompleteViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Constant zero; the other lazy map key holders here hold the same value.
   */
  public static final int bindLazyMapKeyId = 0;
}
