/*
 * Exposes the watch-install status to the Wear OS connect screen and reports connect-button clicks
 * to analytics. uiState is built once, in the constructor, from the install observer's flow and
 * tied to the view model's scope. onConnectClick builds its event name from the Wear OS
 * integration key and sends it with the action.
 */
package tech.torravel.walkfit.ui.settings.integrations.wear_os.connect;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import tech.torravel.fitapps_arch.BaseViewModel;

import dd.g1_2;
import dd.x0_2;

import devices.WearOsInstallObserver;

import integrations.IntegrationType;

import ui.StringFormatter;

import utils.DimensionUtils;

import wb.k_2;

import wearos.WearOsNavigator;

public final class IntegrationWearOSConnectViewModel extends BaseViewModel {

    public final WearOsNavigator settingsNavigator;
    public final AnalyticsManager analytics;
    public final x0_2 uiState;

    public IntegrationWearOSConnectViewModel(
        WearOsNavigator settingsNavigator,
        AnalyticsManager analytics,
        WearOsInstallObserver installObserver
    ) {
        super(0);
        this.settingsNavigator = settingsNavigator;
        this.analytics = analytics;

        // The install observer's flow is bound to scopeHolder.scope, so the state lives as long as
        // this view model, with Boolean.TRUE as the value given to stateIn.
        this.uiState = DimensionUtils.stateIn(installObserver.observe(), scopeHolder.scope, g1_2.a_2.a(), Boolean.TRUE);
    }

    public final void onConnectClick(String action) {
        // The event name is the Wear OS integration key put in place of %s, giving
        // "<key>_connect__button__click".
        String event = StringFormatter.format(new Object[]{IntegrationType.WEAR_OS.getKey()}, 1, "%s_connect__button__click", "format(this, *args)");
        analytics.track(event, new k_2<>("action", action));
    }
}
