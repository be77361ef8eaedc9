/*
 * Registers OpenSettingsViewModel with Hilt through two nested modules that share one lazy class
 * key, which is resolved from a class-name string rather than a Class literal. BindsModule exposes
 * the injected instance as a plain ViewModel; KeyModule adds only the key, with the constant true
 * as its value.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings;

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
 * Puts OpenSettingsViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that OpenSettingsViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = OpenSettingsViewModel.class
)
public final class OpenSettingsViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the nested modules and is never instantiated.
   */
  private OpenSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OpenSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OpenSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OpenSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning of its own; the key's presence in the set is what registers
      // the class.
      return true;
    }
  }
}
