/*
 * Dagger factory for AppAnalyticsTracker: get() resolves an AnalyticsManager and a
 * FirebaseCrashlytics instance from their providers, in that order, and passes both to
 * ToolsModule.provideWalkAnalyticsTracker. Empty qualifier metadata means neither dependency
 * carries a qualifier. The result is null-checked before injection.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideWalkAnalyticsTrackerFactory implements Factory<AppAnalyticsTracker> {

    private final ToolsModule module;
    /**
     * Stored as providers rather than instances, so resolving them waits until each get() call.
     */
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

    public ToolsModule_ProvideWalkAnalyticsTrackerFactory(ToolsModule module, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    }

    @Override
    public AppAnalyticsTracker get() {
        // Argument order matches the module method signature: analytics manager first, crash
        // reporter second.
        return provideWalkAnalyticsTracker(module, analyticsManagerProvider.get(), firebaseCrashlyticsProvider.get());
    }

    public static ToolsModule_ProvideWalkAnalyticsTrackerFactory create(ToolsModule module, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
        return new ToolsModule_ProvideWalkAnalyticsTrackerFactory(module, analyticsManagerProvider, firebaseCrashlyticsProvider);
    }

    public static AppAnalyticsTracker provideWalkAnalyticsTracker(ToolsModule instance, AnalyticsManager analyticsManager, FirebaseCrashlytics firebaseCrashlytics) {
        // Throws NullPointerException if the module returns null, so a missing tracker fails when
        // it is created instead of at first use.
        return Preconditions.checkNotNullFromProvides(instance.provideWalkAnalyticsTracker(analyticsManager, firebaseCrashlytics));
    }
}
