/*
 * Dagger Factory<String> whose get() always returns the fully qualified class name of
 * FitbitConnectViewModel as a constant. The literal must match that class's real package and name.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitbitConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.FitbitConnectViewModel";
  }

  public static final class InstanceHolder {
  }
}
