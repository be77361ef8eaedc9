package tech.torravel.walkfit.features.statistics.ui.weekly_report;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WeeklyReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fixed at 0, the same as in the other view models' key holders.
   */
  public static final int key = 0;
}
