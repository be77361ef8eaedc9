/*
 * Holds the name string used as InsightsViewModel's lazy map key for the binds entry.
 */
package tech.torravel.walkfit.features.statistics.ui.insights;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class InsightsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field that keeps InsightsViewModel from being stripped, so the name below still
   * resolves.
   */
  @KeepFieldType
  static InsightsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.statistics.ui.insights.InsightsViewModel";
}
