/*
 * Holds the Hilt modules for WeeklyReportViewModel: an empty BindsModule in ViewModelComponent and
 * an empty KeyModule in SingletonComponent, so neither declares any binding here.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = WeeklyReportViewModel.class
)
public final class WeeklyReportViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
