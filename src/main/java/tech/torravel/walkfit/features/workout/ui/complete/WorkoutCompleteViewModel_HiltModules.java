/*
 * Registers WorkoutCompleteViewModel with Hilt's view model lookup by adding entries keyed by its
 * class to two multibound maps.
 */
package tech.torravel.walkfit.features.workout.ui.complete;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The key module (ActivityRetainedComponent) marks WorkoutCompleteViewModel as a Hilt view model; the
 * binds module (ViewModelComponent) maps it to its assisted factory.
 */
@OriginatingElement(
    topLevelClass = WorkoutCompleteViewModel.class
)
public final class WorkoutCompleteViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean carries no data; only the presence of the class key in the KeySet map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WorkoutCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the assisted factory rather than the view model itself, because creating the view
     * model needs a String supplied at creation time through AssistedFactory.create.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WorkoutCompleteViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(WorkoutCompleteViewModel.AssistedFactory factory);
  }
}
