/*
 * Supplies AdvancedSettingsViewModel's fully qualified name as a string map key for the binds
 * module, beside a static field of that type marked to keep.
 */
package tech.torravel.walkfit.features.settings.advanced.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AdvancedSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AdvancedSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.advanced.ui.AdvancedSettingsViewModel";
}
