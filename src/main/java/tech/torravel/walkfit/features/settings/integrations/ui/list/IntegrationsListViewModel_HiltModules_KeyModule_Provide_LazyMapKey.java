package tech.torravel.walkfit.features.settings.integrations.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Key holder for the KeyModule provide binding. The constant is fixed at 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class IntegrationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
