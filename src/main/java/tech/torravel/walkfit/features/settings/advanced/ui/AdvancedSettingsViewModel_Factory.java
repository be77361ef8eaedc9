/*
 * Registers a Factory<AdvancedSettingsViewModel> with Dagger. The class has no fields or
 * constructor arguments, so get has no injected dependencies to pass along.
 */
package tech.torravel.walkfit.features.settings.advanced.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSettingsViewModel_Factory implements Factory<AdvancedSettingsViewModel> {
  @Override
  public final AdvancedSettingsViewModel get() {
    throw null;
  }
}
