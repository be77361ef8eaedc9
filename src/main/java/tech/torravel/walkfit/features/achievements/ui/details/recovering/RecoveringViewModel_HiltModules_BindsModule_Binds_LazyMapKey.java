/*
 * Holds the class name used as the lazy map key for BindsModule.binds. @IdentifierNameString marks
 * the string as a class name so the R8 shrinker can rewrite it along with the class.
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RecoveringViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RecoveringViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringViewModel";
}
