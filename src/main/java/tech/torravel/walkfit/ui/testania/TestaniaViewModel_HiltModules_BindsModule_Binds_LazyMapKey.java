/*
 * Holds TestaniaViewModel's class name for the binding map key. The typed field keeps that class
 * present under this name.
 */
package tech.torravel.walkfit.ui.testania;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TestaniaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TestaniaViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.testania.TestaniaViewModel";
}
