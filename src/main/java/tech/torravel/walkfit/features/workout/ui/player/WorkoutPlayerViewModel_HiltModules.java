/*
 * Declares the two Dagger modules that make WorkoutPlayerViewModel available through Hilt's view
 * model factory. Both modules key on the same lazy class key, so the key set entry matches the map
 * binding.
 */
package tech.torravel.walkfit.features.workout.ui.player;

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
 * Puts WorkoutPlayerViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that WorkoutPlayerViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = WorkoutPlayerViewModel.class
)
public final class WorkoutPlayerViewModel_HiltModules {
  /**
   * Private constructor: this class only nests the modules and is never instantiated.
   */
  private WorkoutPlayerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding rather than a provider: the injected WorkoutPlayerViewModel is upcast to ViewModel
     * and stored as the map value, so no construction code is needed here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WorkoutPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkoutPlayerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkoutPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no data; only the presence of the key in the KeySet map is used.
      return true;
    }
  }
}
