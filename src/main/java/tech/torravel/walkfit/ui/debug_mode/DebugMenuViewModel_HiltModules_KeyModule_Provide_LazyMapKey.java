package tech.torravel.walkfit.ui.debug_mode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the constant KEY for the KeyModule map entry.
 */
@DaggerGenerated
@IdentifierNameString
public final class DebugMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey
{
  public static final int KEY = 0;
}
