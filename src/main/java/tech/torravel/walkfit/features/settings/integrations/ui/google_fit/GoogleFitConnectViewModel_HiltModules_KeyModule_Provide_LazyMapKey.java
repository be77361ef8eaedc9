package tech.torravel.walkfit.features.settings.integrations.ui.google_fit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the KeyModule provide binding. The constant is fixed at 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class GoogleFitConnectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
