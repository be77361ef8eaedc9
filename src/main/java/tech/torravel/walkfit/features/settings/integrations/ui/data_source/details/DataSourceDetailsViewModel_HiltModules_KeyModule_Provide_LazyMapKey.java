package tech.torravel.walkfit.features.settings.integrations.ui.data_source.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DataSourceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fixed at zero, as is the binds module's matching constant.
   */
  public static final int mapKeyId = 0;
}
