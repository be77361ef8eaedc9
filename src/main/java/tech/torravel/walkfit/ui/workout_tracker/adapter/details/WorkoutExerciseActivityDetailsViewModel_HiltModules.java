/*
 * Both nested modules are keyed by WorkoutExerciseActivityDetailsViewModel through LazyClassKey,
 * which keys the maps by class name so the class need not be loaded just to build them.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts WorkoutExerciseActivityDetailsViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that WorkoutExerciseActivityDetailsViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = WorkoutExerciseActivityDetailsViewModel.class
)
public final class WorkoutExerciseActivityDetailsViewModel_HiltModules {
  /**
   * The private constructor stops the outer class, which only groups the two modules, from being
   * instantiated elsewhere.
   */
  private WorkoutExerciseActivityDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract binding itself, handing the injected view model back as a
     * plain ViewModel entry in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WorkoutExerciseActivityDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkoutExerciseActivityDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkoutExerciseActivityDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set counts; the value is a fixed true.
      return true;
    }
  }
}
