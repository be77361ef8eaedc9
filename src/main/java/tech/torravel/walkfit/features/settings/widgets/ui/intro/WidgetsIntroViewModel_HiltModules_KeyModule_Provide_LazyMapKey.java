/*
 * Holds the fully qualified class name used as the lazy key for the key-module entry.
 * @IdentifierNameString lets a shrinker update it, and the @KeepFieldType field keeps the type
 * referenced.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WidgetsIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WidgetsIntroViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroViewModel";
}
