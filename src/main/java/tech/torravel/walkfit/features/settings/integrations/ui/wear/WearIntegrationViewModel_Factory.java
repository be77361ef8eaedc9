/*
 * Implements Dagger's Factory interface for WearIntegrationViewModel, the provider type whose
 * get() Dagger-generated components call when that view model is needed.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WearIntegrationViewModel_Factory implements Factory<WearIntegrationViewModel> {
  @Override
  public WearIntegrationViewModel get() {
    throw null;
  }
}
