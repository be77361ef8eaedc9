/*
 * Class-name key for BindsModule.bind's assisted-map entry, plus a typed field annotated so
 * shrinking keeps FreeWalkSummaryViewModel and the string still resolves.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FreeWalkSummaryViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  @KeepFieldType
  static FreeWalkSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryViewModel";
}
