/*
 * Stores MainSplashViewModel's full class name for the binds module's lazy key. The annotated
 * field keeps that class reachable, so the name still resolves after shrinking.
 */
package tech.torravel.walkfit.ui.main.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MainSplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MainSplashViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.main.splash.MainSplashViewModel";
}
