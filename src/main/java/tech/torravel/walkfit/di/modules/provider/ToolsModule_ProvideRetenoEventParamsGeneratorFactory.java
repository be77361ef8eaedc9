package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies RetenoEventParamsGenerator. No scope is named, so this factory keeps nothing between
 * get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideRetenoEventParamsGeneratorFactory implements Factory<RetenoEventParamsGenerator> {

    private final ToolsModule module;
    private final Provider<RetenoClient> retenoClientProvider;

    public ToolsModule_ProvideRetenoEventParamsGeneratorFactory(ToolsModule module, Provider<RetenoClient> retenoClientProvider) {
        this.module = module;
        this.retenoClientProvider = retenoClientProvider;
    }

    @Override
    public RetenoEventParamsGenerator get() {
        return provideRetenoEventParamsGenerator(module, retenoClientProvider.get());
    }

    public static ToolsModule_ProvideRetenoEventParamsGeneratorFactory create(ToolsModule module, Provider<RetenoClient> retenoClientProvider) {
        return new ToolsModule_ProvideRetenoEventParamsGeneratorFactory(module, retenoClientProvider);
    }

    public static RetenoEventParamsGenerator provideRetenoEventParamsGenerator(ToolsModule instance, RetenoClient retenoClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetenoEventParamsGenerator(retenoClient));
    }
}
