/*
 * Holds the settings navigator for the main settings screen, with no other state or behaviour.
 */
package tech.torravel.walkfit.ui.settings.main;

import tech.torravel.fitapps_arch.BaseViewModel;

import settings.SettingsNavigator;

public final class SettingsViewModel extends BaseViewModel {

    public final SettingsNavigator navigator;

    public SettingsViewModel(SettingsNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }
}
