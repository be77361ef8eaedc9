/*
 * Hilt module in the singleton component that binds the SyncFreeWalkPayloadInteractor interface to
 * SyncFreeWalkPayloadInteractorImpl, so injecting the interface yields the implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors.wear;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.free_walk.interactors.wear.SyncFreeWalkPayloadInteractor;

@Module
@InstallIn({
    SingletonComponent.class
})
public interface SyncFreeWalkPayloadInteractor_SingletonComponent_BindingsModule {
    @Binds
    SyncFreeWalkPayloadInteractor bindSyncFreeWalkPayloadInteractor(SyncFreeWalkPayloadInteractorImpl implementation);
}
