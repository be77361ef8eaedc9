/*
 * Both module entries share the key FreeWalkTrackerViewModel.class, which is how the key-set entry
 * and the assisted factory entry pair up for the same view model. The outer class only groups the
 * two modules, and its private constructor, like those of BindsModule and KeyModule, prevents
 * instances.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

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
 * Puts FreeWalkTrackerViewModel into Hilt's view model maps: BindsModule in ViewModelComponent binds its assisted
 * factory, KeyModule in ActivityRetainedComponent tells Hilt's factory that FreeWalkTrackerViewModel is built there.
 */
@OriginatingElement(
    topLevelClass = FreeWalkTrackerViewModel.class
)
public final class FreeWalkTrackerViewModel_HiltModules {
  private FreeWalkTrackerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the assisted factory typed as Object, not a finished view model, because
     * building one still needs the type and goal arguments.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FreeWalkTrackerViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(FreeWalkTrackerViewModel.AssistedFactory factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeWalkTrackerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the presence of the key in the set carries meaning.
      return true;
    }
  }
}
