/*
 * Dagger Factory providing the key string that names WeeklyReportViewModel in Hilt's KeyModule.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeeklyReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Returns the same constant every call, the fully qualified WeeklyReportViewModel class name,
    // so the key never varies between calls.
    return "tech.torravel.walkfit.features.history.statistics.ui.weekly_report.WeeklyReportViewModel";
  }

  public static final class InstanceHolder {
  }
}
