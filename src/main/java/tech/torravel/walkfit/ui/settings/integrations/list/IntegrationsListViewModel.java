/*
 * Builds the integrations list as state. Four boolean streams are combined, and ItemsCombiner
 * turns each set of values into the item list. The result is passed to e_2.U with
 * ViewModelScopes.scope, and ei.e_2.f(x_2.a) is given as the last argument. The other
 * collaborators are only stored for use elsewhere.
 */
package tech.torravel.walkfit.ui.settings.integrations.list;

import a0.e_2;

import config.RemoteConfig;

import dd.g1_2;
import dd.r0_2;
import dd.x0_2;

import fitbit.FitbitManager;

import googlefit.GoogleFitManager;

import integrations.WearOsStateTransform;

import jc.k_2;

import prefs.WearPreferenceKey;

import settings.SettingsRepository;

import tracking.AppAnalyticsManager;

import tech.torravel.fitapps_arch.BaseViewModel;

import wear.WearAppManager;
import wear.WearAppStateTransform;

import wearos.WearOsManager;

import xb.x_2;

public final class IntegrationsListViewModel extends BaseViewModel {

    public final SettingsRepository settingsRepository;

    public final FitbitManager fitbit;

    public final AppAnalyticsManager analyticsManager;

    public final x0_2 items;

    public IntegrationsListViewModel(SettingsRepository settingsRepository, FitbitManager fitbit, GoogleFitManager googleFit, AppAnalyticsManager analyticsManager, WearOsManager wearOs, WearAppManager wearApp) {
        super(0);
        k_2.h(fitbit, "fitbit");
        k_2.h(googleFit, "googleFit");
        this.settingsRepository = settingsRepository;
        this.fitbit = fitbit;
        this.analyticsManager = analyticsManager;
        // The argument order must match ItemsCombiner.u0: Fitbit connection, googleFit.connected,
        // the GoogleFit feature flag, then the wear value. The wear value is built by
        // WearOsStateTransform from wearOs.observeConnected() together with
        // WearAppStateTransform's result. That result is built from the wear app's permissions
        // preference and its connection state.
        this.items = e_2.U(e_2.l(fitbit.observeConnected(), googleFit.connected, RemoteConfig.Features.GoogleFit.INSTANCE.enabled, new r0_2(wearOs.observeConnected(), new r0_2(wearApp.preferences.observeBoolean(WearPreferenceKey.SEND_ALL_REQUIRED_PERMISSIONS_GRANTED.getKey()), wr.c_2.e(wearApp.connectionState), new WearAppStateTransform(null)), new WearOsStateTransform(null)), new ItemsCombiner(null)), ViewModelScopes.scope, g1_2.a_2.a(), ei.e_2.f(x_2.a));
    }
}
