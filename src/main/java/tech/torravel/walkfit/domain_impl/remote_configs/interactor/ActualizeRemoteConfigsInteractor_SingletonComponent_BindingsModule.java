/*
 * Binds ActualizeRemoteConfigsInteractor to ActualizeRemoteConfigsInteractorImpl in the singleton
 * component, so injecting the interface anywhere in the app yields the implementation built by its
 * Dagger factory.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.remote_configs.interactor.ActualizeRemoteConfigsInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ActualizeRemoteConfigsInteractor_SingletonComponent_BindingsModule {
    @Binds
    ActualizeRemoteConfigsInteractor bindActualizeRemoteConfigsInteractor(ActualizeRemoteConfigsInteractorImpl implementation);
}
