/*
 * Groups two Hilt modules for InsightsViewModel. BindsModule belongs to ViewModelComponent and
 * KeyModule to ActivityRetainedComponent, and neither declares any binding here.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InsightsViewModel.class
)
public final class InsightsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
