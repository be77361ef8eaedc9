/*
 * Holds WeeklyReportViewModel's full class name as a string key for Dagger's lazy class-keyed map
 * in the key module's provide method. The typed field keeps that class referenced beside it.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WeeklyReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WeeklyReportViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.history.statistics.ui.weekly_report.WeeklyReportViewModel";
}
