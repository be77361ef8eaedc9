/*
 * Get returns the fully qualified SettingsViewModel class name as a constant String, with no
 * dependencies; repeated calls give equal strings.
 */
package tech.torravel.walkfit.ui.settings.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.settings.main.SettingsViewModel";
  }

  public static final class InstanceHolder {
  }
}
