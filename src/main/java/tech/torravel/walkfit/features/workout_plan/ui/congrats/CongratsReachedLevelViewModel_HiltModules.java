package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups this view model's two modules; both are empty and so contribute no bindings.
 */
@OriginatingElement
public final class CongratsReachedLevelViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
