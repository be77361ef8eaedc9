/*
 * Dagger Factory type for StatisticsViewModel; the empty scope and qualifier metadata mark its
 * binding as unscoped and unqualified.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  @Override
  public StatisticsViewModel get() {
    throw null;
  }
}
