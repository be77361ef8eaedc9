/*
 * Dagger Factory type for BatteryWhitelistViewModel, whose get is declared to return that view
 * model, the provider form Dagger uses to supply instances.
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
public final class BatteryWhitelistViewModel_Factory implements Factory<BatteryWhitelistViewModel> {
  @Override
  public final BatteryWhitelistViewModel get() {
    throw null;
  }
}
