/*
 * Two modules let Hilt create ObOccasionResultViewModel from its class. One binds the instance
 * into the view model map inside the view model scope, and the other records a true marker under
 * the same key in the longer-lived retained scope.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result;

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
 * Puts ObOccasionResultViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that ObOccasionResultViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = ObOccasionResultViewModel.class
)
public final class ObOccasionResultViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since the class only groups the nested modules.
   */
  private ObOccasionResultViewModel_HiltModules() {
  }

  /**
   * The module is abstract because binds only declares that ObOccasionResultViewModel is served as
   * a ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The LazyClassKey files the entry under the class name, and HiltViewModelMap puts it into
     * Hilt's view model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ObOccasionResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ObOccasionResultViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key must match BindsModule's key, or the marker would point to a class with no binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ObOccasionResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key is used, so the value is fixed at true.
      return true;
    }
  }
}
