package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatteryWhitelistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BatteryWhitelistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BatteryWhitelistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BatteryWhitelistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatteryWhitelistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
