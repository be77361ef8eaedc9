/*
 * Pairs a typed static field that keeps LegalViewModel referenced with the fully qualified name
 * used as its key-set map key.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LegalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LegalViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.profile.ui.legal.LegalViewModel";
}
