/*
 * Dagger factory for RetenoClient: each get() takes an application Context and an AnalyticsManager
 * from their providers and passes them to ToolsModule.provideRetenoClient. The static create and
 * provideRetenoClient methods let generated component code build the factory or call the module
 * directly, and the result is null-checked before it is handed out.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.reteno.client.RetenoClient;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tech.torravel.fitapps_analytics.AnalyticsManager;

/**
 * The qualifier metadata marks the Context dependency as the Hilt application context rather than
 * an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvideRetenoClientFactory implements Factory<RetenoClient> {

    private final ToolsModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public ToolsModule_ProvideRetenoClientFactory(ToolsModule module, Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public RetenoClient get() {
        // Both providers are queried on every call, so whether instances are shared depends on
        // their own scopes, not on this factory.
        return provideRetenoClient(module, contextProvider.get(), analyticsManagerProvider.get());
    }

    public static ToolsModule_ProvideRetenoClientFactory create(ToolsModule module, Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new ToolsModule_ProvideRetenoClientFactory(module, contextProvider, analyticsManagerProvider);
    }

    public static RetenoClient provideRetenoClient(ToolsModule instance, Context context, AnalyticsManager analyticsManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetenoClient(context, analyticsManager));
    }
}
