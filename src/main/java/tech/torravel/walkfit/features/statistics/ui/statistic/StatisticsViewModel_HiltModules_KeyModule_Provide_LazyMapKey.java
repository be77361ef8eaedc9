/*
 * Holds the name string used as StatisticsViewModel's lazy map key for the key-set entry.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class StatisticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed field that keeps StatisticsViewModel from being stripped, so the name below still
   * resolves.
   */
  @KeepFieldType
  static StatisticsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsViewModel";
}
