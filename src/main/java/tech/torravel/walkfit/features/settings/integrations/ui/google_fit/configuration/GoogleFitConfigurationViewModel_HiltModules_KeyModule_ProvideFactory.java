/*
 * Constant provider of GoogleFitConfigurationViewModel's fully qualified class name, exposed as a
 * Dagger Factory<String>. The returned literal must be edited whenever that class is renamed or
 * moved to another package.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleFitConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.GoogleFitConfigurationViewModel";
  }

  public static final class InstanceHolder {
  }
}
