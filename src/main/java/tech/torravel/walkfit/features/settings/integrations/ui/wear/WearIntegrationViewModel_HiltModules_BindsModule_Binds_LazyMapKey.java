/*
 * Stores the class-name string used as the lazy map key for the binds entry. The typed field makes
 * shrinking tools keep WearIntegrationViewModel and rename it together with the string.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WearIntegrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WearIntegrationViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationViewModel";
}
