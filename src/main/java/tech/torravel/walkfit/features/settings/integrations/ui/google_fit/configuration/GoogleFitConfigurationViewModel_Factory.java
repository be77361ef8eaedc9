/*
 * Dagger Factory for GoogleFitConfigurationViewModel, which the generated graph calls through
 * get(). It keeps no fields, so it has no injected dependencies and no shared state.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleFitConfigurationViewModel_Factory implements Factory<GoogleFitConfigurationViewModel> {
  @Override
  public final GoogleFitConfigurationViewModel get() {
    throw null;
  }
}
