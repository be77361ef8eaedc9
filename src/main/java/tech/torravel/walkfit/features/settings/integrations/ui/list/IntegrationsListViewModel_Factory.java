/*
 * Implements Dagger's Factory interface for IntegrationsListViewModel, the provider type whose
 * get() Dagger-generated components call when they need that view model.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list;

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
public final class IntegrationsListViewModel_Factory implements Factory<IntegrationsListViewModel> {
  @Override
  public IntegrationsListViewModel get() {
    throw null;
  }
}
