package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Pairs the view model with two Hilt modules installed in different components.
 */
@OriginatingElement(
    topLevelClass = FreeWalkCompleteViewModel .class
)
public final class FreeWalkCompleteViewModel_HiltModules {
  /**
   * Installed per view model; its body is empty, so it adds no bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Installed in the activity-retained component; its body is empty, so it adds no bindings.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
