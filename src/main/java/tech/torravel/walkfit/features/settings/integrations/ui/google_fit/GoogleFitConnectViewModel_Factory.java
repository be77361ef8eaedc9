/*
 * Implements Dagger's Factory interface for GoogleFitConnectViewModel, the provider type whose
 * get() Dagger-generated components call when that view model is requested.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit;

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
public final class GoogleFitConnectViewModel_Factory implements Factory<GoogleFitConnectViewModel> {
  @Override
  public GoogleFitConnectViewModel get() {
    throw null;
  }
}
