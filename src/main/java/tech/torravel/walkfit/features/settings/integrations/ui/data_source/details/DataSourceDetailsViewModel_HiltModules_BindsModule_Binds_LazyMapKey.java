package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DataSourceDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fixed at zero, as is the key module's matching constant.
   */
  public static final int mapKeyId = 0;
}
