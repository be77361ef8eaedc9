package tech.torravel.walkfit.features.settings.profile.ui.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * keyIndex is the compile-time constant 0 and nothing in this class changes it.
 */
@DaggerGenerated
@IdentifierNameString
public final class LegalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
