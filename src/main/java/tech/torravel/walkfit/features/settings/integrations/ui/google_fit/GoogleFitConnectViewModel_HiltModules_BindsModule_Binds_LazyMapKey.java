/*
 * Stores the class-name string used as the lazy map key for the binds entry. The typed
 * keepFieldType field makes shrinking tools keep GoogleFitConnectViewModel and rewrite the string
 * if the class is renamed.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GoogleFitConnectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GoogleFitConnectViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectViewModel";
}
