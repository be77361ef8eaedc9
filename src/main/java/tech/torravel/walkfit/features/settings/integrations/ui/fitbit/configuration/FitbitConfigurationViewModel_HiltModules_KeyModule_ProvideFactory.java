/*
 * Supplies KeyModule's String key through get, which always returns the fully qualified name of
 * FitbitConfigurationViewModel as a fixed literal. InstanceHolder is an empty nested class.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitbitConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration.FitbitConfigurationViewModel";
  }

  public static final class InstanceHolder {
  }
}
