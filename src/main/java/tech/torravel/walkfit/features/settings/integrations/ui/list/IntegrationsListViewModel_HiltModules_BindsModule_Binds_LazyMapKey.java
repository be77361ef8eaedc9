/*
 * Holds the fully qualified class name that acts as the lazy map key for the binds entry. The
 * typed field lets shrinking tools keep IntegrationsListViewModel and rename it in step with this
 * string.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class IntegrationsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static IntegrationsListViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsListViewModel";
}
