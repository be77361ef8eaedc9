/*
 * Wires PromoUnlockViewModel into Hilt through two nested modules. One contributes the view model
 * instance and the other contributes only its key. Both use LazyClassKey, so each map entry names
 * the class by a string instead of loading it eagerly.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock;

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
 * Puts PromoUnlockViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that PromoUnlockViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = PromoUnlockViewModel.class
)
public final class PromoUnlockViewModel_HiltModules {
  /**
   * Private constructor: this outer class only groups the two modules and is never instantiated.
   */
  private PromoUnlockViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides, so ViewModelComponent builds PromoUnlockViewModel through its
     * own binding and this method only files that instance in the HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PromoUnlockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PromoUnlockViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromoUnlockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information. Only the key's presence in the KeySet map marks
      // PromoUnlockViewModel as a Hilt view model.
      return true;
    }
  }
}
