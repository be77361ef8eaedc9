/*
 * Defines two nested Dagger modules that share the same class key, one per component. The outer
 * class only groups them and cannot be constructed.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards;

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
 * Puts AwardsDetailsViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that AwardsDetailsViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = AwardsDetailsViewModel.class
)
public final class AwardsDetailsViewModel_HiltModules {
  /**
   * Private and empty, so the grouping class is never constructed.
   */
  private AwardsDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AwardsDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AwardsDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AwardsDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns true; only the presence of the class key in the KeySet map is used, not the
      // boolean stored with it.
      return true;
    }
  }
}
