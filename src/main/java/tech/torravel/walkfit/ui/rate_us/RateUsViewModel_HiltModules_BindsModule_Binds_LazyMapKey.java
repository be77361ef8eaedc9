/*
 * Stores RateUsViewModel's full name as the string form of the binds entry's lazy class key; the
 * unassigned typed field keeps the class referenced.
 */
package tech.torravel.walkfit.ui.rate_us;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RateUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RateUsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.rate_us.RateUsViewModel";
}
