package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;

/**
 * Factory for AppAnalyticsTracker. Its metadata names no scope or qualifier for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideWalkAnalyticsTrackerFactory implements Factory<AppAnalyticsTracker> {

    @Override
    public AppAnalyticsTracker get() {
        throw null;
    }
}
