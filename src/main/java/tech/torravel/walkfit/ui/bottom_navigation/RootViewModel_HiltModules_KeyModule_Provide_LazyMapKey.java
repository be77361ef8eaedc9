package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Generated holder for the lazy map key of RootViewModel's key module.
 */
@DaggerGenerated
@IdentifierNameString
public final class RootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
