/*
 * Records which legal document the user tapped in settings by sending a single analytics event.
 */
package tech.torravel.walkfit.ui.settings.legal;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import tech.torravel.fitapps_arch.BaseViewModel;

import wb.k_2;

public final class LegalViewModel extends BaseViewModel {

    public final AnalyticsManager analytics;

    public LegalViewModel(AnalyticsManager analytics) {
        super(0);
        this.analytics = analytics;
    }

    public final void onLegalClick(String type) {
        // The event name is fixed, and only the "type" parameter varies between taps.
        analytics.track("settings__legal__click", new k_2<>("type", type));
    }
}
