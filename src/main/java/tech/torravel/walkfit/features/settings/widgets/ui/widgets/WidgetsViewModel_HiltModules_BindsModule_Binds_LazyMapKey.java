/*
 * Lazy class key for the BindsModule map entry; @IdentifierNameString lets the shrinker rewrite
 * the class-name string if WidgetsViewModel is renamed.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WidgetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static WidgetsViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsViewModel";
}
