/*
 * Implements Dagger's Factory interface for FitbitConnectViewModel, the provider type whose get()
 * Dagger-generated components call when they need that view model.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit;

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
public final class FitbitConnectViewModel_Factory implements Factory<FitbitConnectViewModel> {
  @Override
  public FitbitConnectViewModel get() {
    throw null;
  }
}
