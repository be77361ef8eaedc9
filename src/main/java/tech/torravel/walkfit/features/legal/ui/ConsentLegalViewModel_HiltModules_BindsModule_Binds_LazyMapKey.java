/*
 * Keeps the lazy class key name for the BindsModule map entry; @IdentifierNameString lets a
 * shrinker rewrite the string if ConsentLegalViewModel is renamed.
 */
package tech.torravel.walkfit.features.legal.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ConsentLegalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ConsentLegalViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.legal.ui.ConsentLegalViewModel";
}
