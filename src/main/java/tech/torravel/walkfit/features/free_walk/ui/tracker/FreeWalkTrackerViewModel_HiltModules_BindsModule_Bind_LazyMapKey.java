package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FreeWalkTrackerViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * A compile-time constant, so callers inline 0; changing it means recompiling them.
   */
  public static final int key = 0;
}
