/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry, beside a field
 * whose type ties it to DebugMenuViewModel.
 */
package tech.torravel.walkfit.ui.debug_mode;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DebugMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DebugMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel";
}
