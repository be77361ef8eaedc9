/*
 * Pairs a typed static field that keeps SettingsViewModel referenced with the fully qualified name
 * used as its key-set map key.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsViewModel";
}
