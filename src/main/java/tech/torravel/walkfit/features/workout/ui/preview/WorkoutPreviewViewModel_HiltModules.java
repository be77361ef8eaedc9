package tech.torravel.walkfit.features.workout.ui.preview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binding module and the key module for this view model.
 */
@OriginatingElement(topLevelClass = WorkoutPreviewViewModel.class)
public final class WorkoutPreviewViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
  }
}
