/*
 * Two nested modules register RecoveringViewModel with Hilt's view model lookup. Private
 * constructors stop the outer class and KeyModule from being instantiated.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering;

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
 * Puts RecoveringViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that RecoveringViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = RecoveringViewModel.class
)
public final class RecoveringViewModel_HiltModules {
  private RecoveringViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecoveringViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecoveringViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecoveringViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
