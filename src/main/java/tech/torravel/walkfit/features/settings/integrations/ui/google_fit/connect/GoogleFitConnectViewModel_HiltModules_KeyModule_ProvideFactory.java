/*
 * Dagger Factory<String> whose get() always returns the fully qualified name of
 * GoogleFitConnectViewModel. The literal has to stay equal to that class's package plus simple
 * name after any rename.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleFitConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.GoogleFitConnectViewModel";
  }

  public static final class InstanceHolder {
  }
}
