/*
 * Declares a Dagger Factory for BatteryOptimizationViewModel. The class holds no providers or
 * other fields, and its get() takes no arguments.
 */
package tech.torravel.walkfit.features.battery.ui.battery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BatteryOptimizationViewModel_Factory implements Factory<BatteryOptimizationViewModel> {
  @Override
  public final BatteryOptimizationViewModel get() {
    throw null;
  }
}
