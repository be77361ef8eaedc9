package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.reteno.events.RetenoEventParamsGenerator;

/**
 * Supplies RetenoEventParamsGenerator. No scope is named, so this factory keeps nothing between
 * get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideRetenoEventParamsGeneratorFactory implements Factory<RetenoEventParamsGenerator> {

    @Override
    public RetenoEventParamsGenerator get() {
        throw null;
    }
}
