/*
 * Holds the two Hilt modules that register LegalViewModel, keyed by its class, as a plainly
 * injected view model.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal;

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
 * Puts LegalViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that LegalViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = LegalViewModel.class
)
public final class LegalViewModel_HiltModules {
  /**
   * Private, so the holder itself is never created and only groups the nested modules.
   */
  private LegalViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds LegalViewModel as its ViewModel supertype, so the map value is built through
     * LegalViewModel's own injection binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LegalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LegalViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LegalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A placeholder value, because the key set records only which keys are present.
      return true;
    }
  }
}
