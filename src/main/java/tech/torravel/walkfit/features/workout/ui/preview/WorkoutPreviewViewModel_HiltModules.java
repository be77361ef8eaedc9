/*
 * Registers the preview view model with Hilt in two maps keyed lazily by its class: the assisted
 * factory goes into the assisted map of the view model component, and a flag goes into the key set
 * of the activity-retained component.
 */
package tech.torravel.walkfit.features.workout.ui.preview;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = WorkoutPreviewViewModel.class)
public final class WorkoutPreviewViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    /**
     * Maps the AssistedFactory instance itself, typed as Object, under the view model's class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WorkoutPreviewViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(WorkoutPreviewViewModel.AssistedFactory factory);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(WorkoutPreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set, so the value is always true.
      return true;
    }
  }
}
