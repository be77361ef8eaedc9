/*
 * Groups two Dagger modules for BatteryWhitelistViewModel, BindsModule and KeyModule; both carry
 * InstallIn and declare no members.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class BatteryWhitelistViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
