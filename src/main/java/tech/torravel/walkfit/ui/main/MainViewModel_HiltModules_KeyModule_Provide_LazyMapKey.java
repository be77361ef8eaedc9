package tech.torravel.walkfit.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for MainViewModel's key module; its only member is a constant.
 */
@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
