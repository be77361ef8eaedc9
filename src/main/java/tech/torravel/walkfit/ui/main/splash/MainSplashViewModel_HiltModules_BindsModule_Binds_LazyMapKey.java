package tech.torravel.walkfit.ui.main.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for MainSplashViewModel's binds module; its only member is a constant.
 */
@IdentifierNameString
@DaggerGenerated
public final class MainSplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
