/*
 * Registers WorkoutProgramViewModel in Hilt's ViewModel maps through two nested modules. Both use
 * the same lazy class key, so the assisted factory and the key-set entry line up for one ViewModel
 * class.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program;

import dagger.Module;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * BindsModule binds the assisted factory, KeyModule the view model's key. BindsModule lives in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = WorkoutProgramViewModel.class
)
public final class WorkoutProgramViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Returned as Object so that one map can hold assisted factories for many ViewModel types
     * under their class keys.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WorkoutProgramViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(WorkoutProgramViewModel.AssistedFactory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(WorkoutProgramViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
