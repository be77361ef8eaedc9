/*
 * Implements Dagger's Factory for SettingsViewModel, with scope and qualifier metadata annotations
 * that name neither a scope nor a qualifier.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public final SettingsViewModel get() {
    throw null;
  }
}
