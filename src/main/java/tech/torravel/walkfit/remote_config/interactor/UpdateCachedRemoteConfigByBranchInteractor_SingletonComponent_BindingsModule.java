/*
 * Hilt module installed in SingletonComponent that binds
 * UpdateCachedRemoteConfigByBranchInteractor to UpdateCachedRemoteConfigByBranchInteractorImpl, so
 * dependents are written against the interface alone.
 */
package tech.torravel.walkfit.remote_config.interactor;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;

@Module
@InstallIn(SingletonComponent.class)
public interface UpdateCachedRemoteConfigByBranchInteractor_SingletonComponent_BindingsModule {
    @Binds
    UpdateCachedRemoteConfigByBranchInteractor bindUpdateCachedRemoteConfigByBranchInteractor(UpdateCachedRemoteConfigByBranchInteractorImpl implementation);
}
