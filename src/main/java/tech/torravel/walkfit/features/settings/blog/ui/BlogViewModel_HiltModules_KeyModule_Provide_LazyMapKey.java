/*
 * Holds BlogViewModel's class name as a string for the key module's lazy class key, so the class
 * is not loaded before lookup.
 */
package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BlogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BlogViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.features.settings.blog.ui.BlogViewModel";
}
