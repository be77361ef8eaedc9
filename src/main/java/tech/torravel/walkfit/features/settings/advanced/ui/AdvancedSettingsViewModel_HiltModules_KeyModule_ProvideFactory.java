/*
 * Factory<String> for KeyModule whose get always returns the same literal, the fully qualified
 * name of AdvancedSettingsViewModel. The nested InstanceHolder has an empty body.
 */
package tech.torravel.walkfit.features.settings.advanced.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.advanced.ui.AdvancedSettingsViewModel";
  }

  public static final class InstanceHolder {
  }
}
