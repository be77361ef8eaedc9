/*
 * Groups the two modules paired with FreeWalkActivitySplitsViewModel. One is installed per view
 * model scope and one app-wide, so the view model is bound where it is created and keyed for the
 * whole app.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = FreeWalkActivitySplitsViewModel.class
)
public final class FreeWalkActivitySplitsViewModel_HiltModules {
  /**
   * Lives in the ViewModel component, so each view model scope gets its own copy; it declares no
   * bindings itself.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the singleton component, so it outlives any single view model.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
