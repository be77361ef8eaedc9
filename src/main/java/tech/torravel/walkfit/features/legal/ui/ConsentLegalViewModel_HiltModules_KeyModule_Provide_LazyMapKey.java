package tech.torravel.walkfit.features.legal.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConsentLegalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant, so each read is inlined where it is used.
   */
  public static final int keyId = 0;
}
