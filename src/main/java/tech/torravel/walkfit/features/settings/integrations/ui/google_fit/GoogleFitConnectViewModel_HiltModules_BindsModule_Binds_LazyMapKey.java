package tech.torravel.walkfit.features.settings.integrations.ui.google_fit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the BindsModule binding. Its constant is always 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class GoogleFitConnectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
