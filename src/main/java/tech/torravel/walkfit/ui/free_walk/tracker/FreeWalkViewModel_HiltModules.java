/*
 * Pairs FreeWalkViewModel with two Dagger modules. BindsModule is installed in ViewModelComponent
 * for the view model's bindings. KeyModule is installed in ActivityRetainedComponent, where view
 * model keys are collected so the fragment's factory recognises this class.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FreeWalkViewModel.class
)
public final class FreeWalkViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
