/*
 * Entry point that the dialog's Hilt component is cast to, so that onAttach can inject a
 * BatteryWhitelistDialog through inject.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface BatteryWhitelistDialog_GeneratedInjector {
  void inject(BatteryWhitelistDialog batteryWhitelistDialog);
}
