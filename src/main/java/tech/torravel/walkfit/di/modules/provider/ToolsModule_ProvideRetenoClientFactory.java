package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.reteno.client.RetenoClient;

/**
 * Dagger factory for RetenoClient. The empty metadata means this binding has no scope and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideRetenoClientFactory implements Factory<RetenoClient> {

    @Override
    public RetenoClient get() {
        throw null;
    }
}
