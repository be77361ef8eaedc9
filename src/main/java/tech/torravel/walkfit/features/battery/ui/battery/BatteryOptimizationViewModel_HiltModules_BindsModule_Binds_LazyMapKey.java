package tech.torravel.walkfit.features.battery.ui.battery;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BatteryOptimizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Lazy map key holder for the BindsModule Binds entry of BatteryOptimizationViewModel.
   */
  public static final int lazyMapKey = 0;
}
