/*
 * Pairs FreeWalkTrackerMapViewModel with two Dagger modules. BindsModule is installed in
 * ViewModelComponent for its bindings. KeyModule is installed in ActivityRetainedComponent, where
 * view model keys gather so the map fragment's Hilt factory recognises this class.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FreeWalkTrackerMapViewModel.class
)
public final class FreeWalkTrackerMapViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
