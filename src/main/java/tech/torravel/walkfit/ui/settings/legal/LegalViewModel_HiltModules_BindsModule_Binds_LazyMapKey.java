/*
 * Holds LegalViewModel's class name for its lazy map key. The typed field keeps that class present
 * under this name.
 */
package tech.torravel.walkfit.ui.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class LegalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LegalViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.settings.legal.LegalViewModel";
}
