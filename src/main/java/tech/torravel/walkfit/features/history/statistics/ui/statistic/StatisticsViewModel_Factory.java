/*
 * Dagger Factory declared for StatisticsViewModel; the empty ScopeMetadata and QualifierMetadata
 * annotations record that it has no scope and no qualifier.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  @Override
  public final StatisticsViewModel get() {
    throw null;
  }
}
