/*
 * Registers DeleteDataWarningViewModel with Hilt through two nested modules installed in different
 * components. Both key their map entry by the view model class via LazyClassKey, so the two
 * entries must name the same class to line up.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning;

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
 * Puts DeleteDataWarningViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that DeleteDataWarningViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = DeleteDataWarningViewModel.class
)
public final class DeleteDataWarningViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested modules are
   * used.
   */
  private DeleteDataWarningViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteDataWarningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteDataWarningViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteDataWarningViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is constant; what this entry contributes is its class key in the KeySet map.
      return true;
    }
  }
}
