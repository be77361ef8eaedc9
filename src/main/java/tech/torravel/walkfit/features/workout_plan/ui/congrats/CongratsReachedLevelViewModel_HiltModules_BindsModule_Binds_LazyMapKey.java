package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CongratsReachedLevelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so any class reading it gets 0 inlined.
   */
  public static final int key = 0;
}
