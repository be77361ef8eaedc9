/*
 * lazyClassKeyName is SplashViewModel's fully qualified name, the key of the BindsModule entry.
 * keepFieldType is a static reference typed to that class.
 */
package tech.torravel.walkfit.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.splash.SplashViewModel";
}
