/*
 * Class-name key for KeyModule.provide's map entry. It matches the BindsModule key string, so both
 * maps refer to the same OpenSettingsViewModel, and the typed field keeps that class under
 * shrinking.
 */
package tech.torravel.walkfit.features.free_walk.ui.open_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OpenSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OpenSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.free_walk.ui.open_settings.OpenSettingsViewModel";
}
