/*
 * Holds the class name string that serves as the lazy map key for the ActivityRetainedComponent
 * key-set entry. The annotated field keeps the RootViewModel type referenced.
 */
package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RootViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.bottom_navigation.RootViewModel";
}
