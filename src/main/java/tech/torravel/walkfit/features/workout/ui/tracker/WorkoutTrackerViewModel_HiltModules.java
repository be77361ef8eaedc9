package tech.torravel.walkfit.features.workout.ui.tracker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binding module and the key module for this view model.
 */
@OriginatingElement
public final class WorkoutTrackerViewModel_HiltModules {
  @InstallIn
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn
  @Module
  public static final class KeyModule {
  }
}
