package tech.torravel.walkfit.features.workout.tracker.ui.music;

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
 * Puts MusicAppsViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that MusicAppsViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = MusicAppsViewModel.class
)
public final class MusicAppsViewModel_HiltModules {
  private MusicAppsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MusicAppsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicAppsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicAppsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
