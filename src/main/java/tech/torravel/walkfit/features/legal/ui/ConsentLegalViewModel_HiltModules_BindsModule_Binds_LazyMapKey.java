package tech.torravel.walkfit.features.legal.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConsentLegalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so every read is inlined at its use site.
   */
  public static final int keyId = 0;
}
