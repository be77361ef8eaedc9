/*
 * Holds the class-name string behind the LazyClassKey on BindsModule.binds. The shrinker may
 * rewrite the IdentifierNameString string if the class is renamed, and the KeepFieldType field
 * keeps the view model class itself.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HistoryActivitySummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HistoryActivitySummaryViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name, or the map key would not resolve to the
   * class.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.features.workout.ui.activity_summary.HistoryActivitySummaryViewModel";
}
