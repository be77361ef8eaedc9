/*
 * Dagger factory declared as Factory<FitbitConfigurationViewModel>. Having no fields and no
 * constructor, it has no injected dependencies to supply to the view model from get.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitbitConfigurationViewModel_Factory implements Factory<FitbitConfigurationViewModel> {
  @Override
  public final FitbitConfigurationViewModel get() {
    throw null;
  }
}
