/*
 * Supplies GoogleFitConnectViewModel's fully qualified class name as a string map key for the key
 * module, together with a static field of that type marked to keep.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GoogleFitConnectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static GoogleFitConnectViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.GoogleFitConnectViewModel";
}
