package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FreeWalkTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A compile-time constant, so readers inline 0 and never load this class.
   */
  public static final int key = 0;
}
