/*
 * Holds the AnalyticsTracker and OnboardingStore it is built with as public final fields and
 * passes 0 to BaseViewModel; it adds no behaviour.
 */
package tech.torravel.walkfit.ui.integrations;

import tech.torravel.fitapps_arch.BaseViewModel;

import tech.torravel.fitapps_analytics.AnalyticsTracker;

import to.OnboardingStore;

public final class IntegrationsPromoViewModel extends BaseViewModel {
    public final AnalyticsTracker repository;
    public final OnboardingStore tracker;

    public IntegrationsPromoViewModel(AnalyticsTracker repository, OnboardingStore tracker) {
        super(0);
        this.repository = repository;
        this.tracker = tracker;
    }
}
