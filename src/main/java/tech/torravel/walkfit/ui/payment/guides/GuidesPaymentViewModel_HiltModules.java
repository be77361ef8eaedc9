/*
 * Two modules register GuidesPaymentViewModel with Hilt by class. One binds the instance into the
 * view model map in the view model scope, and the other puts a true marker under the same key in
 * the retained scope.
 */
package tech.torravel.walkfit.ui.payment.guides;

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
 * Puts GuidesPaymentViewModel into Hilt's view model map: BindsModule in ViewModelComponent, KeyModule in
 * ActivityRetainedComponent (the key tells Hilt's factory that GuidesPaymentViewModel is built by the
 * ViewModelComponent).
 */
@OriginatingElement(
    topLevelClass = GuidesPaymentViewModel.class
)
public final class GuidesPaymentViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since the class only groups the nested modules.
   */
  private GuidesPaymentViewModel_HiltModules() {
  }

  /**
   * The module is abstract because binds only aliases GuidesPaymentViewModel to ViewModel and
   * needs no body.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The LazyClassKey stores the entry under the class name, and HiltViewModelMap restricts it to
     * Hilt's view model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GuidesPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuidesPaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key must equal BindsModule's key, or the marker would name a class that has no binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GuidesPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is read, so the value is always true.
      return true;
    }
  }
}
