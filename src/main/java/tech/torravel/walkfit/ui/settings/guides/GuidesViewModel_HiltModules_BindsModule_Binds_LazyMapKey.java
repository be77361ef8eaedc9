/*
 * lazyClassKeyName spells out GuidesViewModel's fully qualified name, the map key of the
 * BindsModule binding. keepFieldType is a static reference typed to that class.
 */
package tech.torravel.walkfit.ui.settings.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GuidesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GuidesViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.settings.guides.GuidesViewModel";
}
