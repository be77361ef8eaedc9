/*
 * Dagger Factory that the generated graph calls through get() whenever it needs a
 * FitbitConnectViewModel; the class holds no fields, so it has no injected dependencies.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitbitConnectViewModel_Factory implements Factory<FitbitConnectViewModel> {
  @Override
  public final FitbitConnectViewModel get() {
    throw null;
  }
}
