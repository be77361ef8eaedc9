/*
 * Holds the class name string used as the lazy map key for KeyModule's entry. The KeepFieldType
 * field keeps DataSourceDetailsViewModel's type referenced, so shrinking does not drop the class
 * behind the key.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DataSourceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DataSourceDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsViewModel";
}
