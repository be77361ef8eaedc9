/*
 * Pairs BatteryWhitelistViewModel with the string key used by its Binds module.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BatteryWhitelistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BatteryWhitelistViewModel keepFieldType;

  /**
   * The key is the class's fully qualified name, written as a plain string.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.battery_whitelist.BatteryWhitelistViewModel";
}
