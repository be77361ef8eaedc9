/*
 * Pairs ConfigFreeWalkViewModel with two Dagger modules. BindsModule is installed in
 * ViewModelComponent, where Hilt view model bindings live. KeyModule is installed in
 * ActivityRetainedComponent, where the view model keys are gathered so the fragment's factory can
 * recognise this class.
 */
package tech.torravel.walkfit.ui.free_walk.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConfigFreeWalkViewModel.class
)
public final class ConfigFreeWalkViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
