/*
 * Holds the class name behind the key module's lazy key for MainViewModel. A kept field of that
 * type lets the class survive shrinking.
 */
package tech.torravel.walkfit.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.main.MainViewModel";
}
