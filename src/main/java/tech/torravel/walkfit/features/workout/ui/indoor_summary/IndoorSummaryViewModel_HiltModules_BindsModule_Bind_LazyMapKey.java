package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class IndoorSummaryViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * A compile-time constant, so Java inlines 0 into every class that reads it.
   */
  public static final int KEY = 0;
}
