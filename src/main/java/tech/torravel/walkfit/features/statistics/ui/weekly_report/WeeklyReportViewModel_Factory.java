/*
 * Dagger Factory type for WeeklyReportViewModel; the empty scope and qualifier metadata mark its
 * binding as unscoped and unqualified.
 */
package tech.torravel.walkfit.features.statistics.ui.weekly_report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeeklyReportViewModel_Factory implements Factory<WeeklyReportViewModel> {
  @Override
  public WeeklyReportViewModel get() {
    throw null;
  }
}
