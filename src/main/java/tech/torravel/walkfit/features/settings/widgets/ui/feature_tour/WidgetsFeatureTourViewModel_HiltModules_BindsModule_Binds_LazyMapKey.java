/*
 * Holds the fully qualified class name that serves as the lazy key for the binds entry.
 * @IdentifierNameString lets a shrinker rewrite the string if the class is renamed, and the
 * @KeepFieldType field keeps the type referenced.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WidgetsFeatureTourViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WidgetsFeatureTourViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourViewModel";
}
