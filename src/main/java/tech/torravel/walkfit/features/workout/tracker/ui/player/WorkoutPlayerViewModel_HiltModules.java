/*
 * Groups the two Hilt modules for WorkoutPlayerViewModel: BindsModule is installed in the
 * view-model component and KeyModule in the activity-retained component. Both are empty here, so
 * neither declares bindings of its own.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WorkoutPlayerViewModel.class
)
public final class WorkoutPlayerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
