/*
 * Groups the two Hilt modules for StatisticsViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent, and both are empty here, declaring no
 * bindings.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = StatisticsViewModel.class
)
public final class StatisticsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
