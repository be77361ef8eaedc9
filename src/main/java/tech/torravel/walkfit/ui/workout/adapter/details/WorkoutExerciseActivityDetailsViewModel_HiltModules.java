/*
 * Holds the two Hilt modules tied to WorkoutExerciseActivityDetailsViewModel: BindsModule is
 * installed in ViewModelComponent and KeyModule in ActivityRetainedComponent. Both bodies are
 * empty, so neither declares a binding.
 */
package tech.torravel.walkfit.ui.workout.adapter.details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WorkoutExerciseActivityDetailsViewModel.class
)
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
