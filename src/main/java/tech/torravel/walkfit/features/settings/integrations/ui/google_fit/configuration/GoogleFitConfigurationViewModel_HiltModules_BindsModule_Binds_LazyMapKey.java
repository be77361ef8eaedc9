/*
 * Supplies GoogleFitConfigurationViewModel's fully qualified class name as a string map key for
 * the binds module, together with a static field of that exact type marked to keep.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GoogleFitConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GoogleFitConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.GoogleFitConfigurationViewModel";
}
