/*
 * Entry point that the dialog's Hilt component is cast to, so that onAttach can inject a
 * BatteryWhitelistDialog through inject.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BatteryWhitelistDialog.class)
@GeneratedEntryPoint
public interface BatteryWhitelistDialog_GeneratedInjector {
  void inject(BatteryWhitelistDialog batteryWhitelistDialog);
}
