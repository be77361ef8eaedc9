/*
 * Builds the WearableNodesManager binding by fetching the application Context from its provider on
 * each get() and passing it to ToolsModule.provideWearableNodesManager; a null module result is
 * rejected.
 */
package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.utils.WearableNodesManager;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier on the Context dependency, so the component supplies
 * the application-wide context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ToolsModule_ProvideWearableNodesManagerFactory implements Factory<WearableNodesManager> {

    private final ToolsModule module;
    private final Provider<Context> contextProvider;

    public ToolsModule_ProvideWearableNodesManagerFactory(ToolsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WearableNodesManager get() {
        // No instance is kept; each call asks the provider for a Context and the module for a new
        // result.
        return provideWearableNodesManager(module, contextProvider.get());
    }

    public static ToolsModule_ProvideWearableNodesManagerFactory create(ToolsModule module, Provider<Context> contextProvider) {
        return new ToolsModule_ProvideWearableNodesManagerFactory(module, contextProvider);
    }

    /**
     * Lets generated component code bypass the factory object; it applies the same null check as
     * get().
     */
    public static WearableNodesManager provideWearableNodesManager(ToolsModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideWearableNodesManager(context));
    }
}
