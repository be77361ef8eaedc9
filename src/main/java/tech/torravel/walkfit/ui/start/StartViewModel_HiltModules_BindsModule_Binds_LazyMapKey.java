/*
 * Holds StartViewModel's class name for the binding map key. The typed field keeps that class
 * present under this name.
 */
package tech.torravel.walkfit.ui.start;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class StartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static StartViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.start.StartViewModel";
}
