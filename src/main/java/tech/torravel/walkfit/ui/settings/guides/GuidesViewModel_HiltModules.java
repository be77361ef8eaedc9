/*
 * Two Hilt modules register GuidesViewModel for lookup by class. BindsModule binds the instance
 * into the ViewModel map, and KeyModule adds its class key to the key set with the value true.
 * Both use a lazy class key, matched by the string in the LazyMapKey classes.
 */
package tech.torravel.walkfit.ui.settings.guides;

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
 * Puts GuidesViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that GuidesViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = GuidesViewModel.class
)
public final class GuidesViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and cannot be instantiated
   * from outside.
   */
  private GuidesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GuidesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuidesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GuidesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true. KeyModule_ProvideFactory returns this same value through its get and
      // provide.
      return true;
    }
  }
}
