package tech.torravel.walkfit.di.modules.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.shared.utils.WearableNodesManager;

/**
 * Factory for WearableNodesManager. Dagger reaches it through the Provider contract that Factory
 * extends.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsModule_ProvideWearableNodesManagerFactory implements Factory<WearableNodesManager> {

    @Override
    public WearableNodesManager get() {
        throw null;
    }
}
