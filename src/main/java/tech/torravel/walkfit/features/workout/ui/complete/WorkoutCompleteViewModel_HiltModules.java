package tech.torravel.walkfit.features.workout.ui.complete;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both modules sit in ActivityRetainedComponent and declare no bindings; they only mark
 * WorkoutCompleteViewModel.
 */
@OriginatingElement(
    topLevelClass = WorkoutCompleteViewModel.class
)
public final class WorkoutCompleteViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
