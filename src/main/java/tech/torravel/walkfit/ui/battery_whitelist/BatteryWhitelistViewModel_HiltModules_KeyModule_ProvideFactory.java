/*
 * Dagger Factory of String whose get returns the fully qualified class name of
 * BatteryWhitelistViewModel, used as that view model's key; every call returns the same constant.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatteryWhitelistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    return "tech.torravel.walkfit.ui.battery_whitelist.BatteryWhitelistViewModel";
  }

  public static final class InstanceHolder {
  }
}
