package tech.torravel.walkfit.ui.complete.workout;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the two Hilt modules for WorkoutCompleteViewModel; both contain only annotations.
 */
@OriginatingElement
public final class WorkoutCompleteViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
