package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * mapKey is a compile-time constant, so readers inline its value.
 */
@DaggerGenerated
@IdentifierNameString
public final class WidgetsFeatureTourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static final int mapKey = 0;
}
