/*
 * Dagger Factory that the generated graph calls through get() whenever it needs a
 * GoogleFitConnectViewModel; it keeps no fields and no dependencies.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleFitConnectViewModel_Factory implements Factory<GoogleFitConnectViewModel> {
  @Override
  public final GoogleFitConnectViewModel get() {
    throw null;
  }
}
