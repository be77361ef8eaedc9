/*
 * Holds only a BatteryWhitelistRepository; the dialog obtains this view model through its
 * providers and launches a WhitelistLaunchBlock with it.
 */
package tech.torravel.walkfit.ui.battery_whitelist;

import tech.torravel.fitapps_arch.BaseViewModel;

import battery.BatteryWhitelistRepository;

public final class BatteryWhitelistViewModel extends BaseViewModel {
    public final BatteryWhitelistRepository repository;

    public BatteryWhitelistViewModel(BatteryWhitelistRepository repository) {
        super(0);
        this.repository = repository;
    }
}
