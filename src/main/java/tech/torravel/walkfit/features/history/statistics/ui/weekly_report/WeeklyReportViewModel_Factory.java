/*
 * Dagger Factory declared for WeeklyReportViewModel, marked DaggerGenerated; its empty
 * ScopeMetadata and QualifierMetadata record no scope and no qualifier.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeeklyReportViewModel_Factory implements Factory<WeeklyReportViewModel> {
  @Override
  public final WeeklyReportViewModel get() {
    throw null;
  }
}
