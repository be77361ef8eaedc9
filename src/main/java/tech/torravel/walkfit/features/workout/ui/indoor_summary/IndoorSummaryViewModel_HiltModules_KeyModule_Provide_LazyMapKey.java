/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry, plus a
 * typed field that keeps IndoorSummaryViewModel referenced.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class IndoorSummaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static IndoorSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryViewModel";
}
