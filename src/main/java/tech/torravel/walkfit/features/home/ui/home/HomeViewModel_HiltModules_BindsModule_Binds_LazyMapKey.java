package tech.torravel.walkfit.features.home.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key constant for the binds module entry, matched with the key module class.
 */
@IdentifierNameString
@DaggerGenerated
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
