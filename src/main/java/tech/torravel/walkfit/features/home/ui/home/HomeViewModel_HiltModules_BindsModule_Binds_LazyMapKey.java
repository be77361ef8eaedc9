/*
 * Keeps HomeViewModel's fully qualified name as the lazy map key string, which
 * @IdentifierNameString lets a shrinker rename along with the class; @KeepFieldType keeps the
 * class.
 */
package tech.torravel.walkfit.features.home.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.home.ui.home.HomeViewModel";
}
