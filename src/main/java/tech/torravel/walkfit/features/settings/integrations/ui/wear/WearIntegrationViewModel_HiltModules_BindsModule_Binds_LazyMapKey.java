package tech.torravel.walkfit.features.settings.integrations.ui.wear;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the BindsModule binding. Its constant is always 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class WearIntegrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
