package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are installed in ActivityRetainedComponent and declare no bindings of their
 * own.
 */
@OriginatingElement(
    topLevelClass = FreeWalkTrackerViewModel.class
)
public final class FreeWalkTrackerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
