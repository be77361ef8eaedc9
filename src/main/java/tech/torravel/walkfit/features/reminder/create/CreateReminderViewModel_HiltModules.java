/*
 * Holds two nested Dagger modules that register CreateReminderViewModel under its class key in two
 * map bindings qualified by HiltViewModelMap. Private constructors on the outer class and both
 * modules keep them from being instantiated; Dagger reads the abstract binds method and calls the
 * static provide method directly.
 */
package tech.torravel.walkfit.features.reminder.create;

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
 * Puts CreateReminderViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that CreateReminderViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = CreateReminderViewModel.class
)
public final class CreateReminderViewModel_HiltModules {
  private CreateReminderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the instance Dagger already builds into the map as a ViewModel, keyed by class name
     * through LazyClassKey.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateReminderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateReminderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateReminderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker value; the key's presence in the key set is what matters.
      return true;
    }
  }
}
