package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both modules sit in ActivityRetainedComponent and declare no bindings; they only mark
 * IndoorSummaryViewModel.
 */
@OriginatingElement(
    topLevelClass = IndoorSummaryViewModel.class
)
public final class IndoorSummaryViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
