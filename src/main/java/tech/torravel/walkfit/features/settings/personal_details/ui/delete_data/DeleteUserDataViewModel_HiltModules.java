/*
 * Holds two Dagger modules that use the same lazy class key, so the view model binding and its
 * key-set entry line up under DeleteUserDataViewModel.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data;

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
 * Puts DeleteUserDataViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that DeleteUserDataViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = DeleteUserDataViewModel.class
)
public final class DeleteUserDataViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a namespace for the two modules.
   */
  private DeleteUserDataViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger fills the map entry from the parameter, which is typed
     * DeleteUserDataViewModel, and exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeleteUserDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteUserDataViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes DeleteUserDataViewModel's entry to the map marked HiltViewModelMap.KeySet. The
     * value is always the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeleteUserDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
