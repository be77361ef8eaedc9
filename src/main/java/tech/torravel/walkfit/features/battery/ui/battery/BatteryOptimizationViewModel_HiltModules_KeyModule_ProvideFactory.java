/*
 * Supplies KeyModule's boolean to Dagger: get() boxes provide(), which forwards to
 * KeyModule.provide() and so yields true. create() returns one shared instance.
 */
package tech.torravel.walkfit.features.battery.ui.battery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BatteryOptimizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BatteryOptimizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BatteryOptimizationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds INSTANCE on the first create(), when InstanceHolder is initialised,
   * and JVM class initialisation guarantees this happens once.
   */
  private static final class InstanceHolder {
    static final BatteryOptimizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatteryOptimizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
