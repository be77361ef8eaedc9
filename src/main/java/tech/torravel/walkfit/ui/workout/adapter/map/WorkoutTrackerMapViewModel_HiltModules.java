/*
 * Pairs an empty BindsModule in ViewModelComponent with an empty KeyModule in
 * ActivityRetainedComponent for WorkoutTrackerMapViewModel. Neither module declares a binding in
 * its body.
 */
package tech.torravel.walkfit.ui.workout.adapter.map;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WorkoutTrackerMapViewModel.class
)
public final class WorkoutTrackerMapViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
