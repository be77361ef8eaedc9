/*
 * Groups two Hilt modules for WorkoutsViewModel, each installed in a different component. Neither
 * module declares any binding here.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WorkoutsViewModel.class
)
public final class WorkoutsViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, where the view model's own bindings belong.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, and contributes the key produced by the provide
   * factory.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
