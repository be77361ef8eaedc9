/*
 * Binds RemoteConfigsProvider to RemoteConfigsProviderImpl in the singleton component, so every
 * injection of the interface yields that implementation.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.provider;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface RemoteConfigsProvider_SingletonComponent_BindingsModule {
    @Binds
    RemoteConfigsProvider bindRemoteConfigsProvider(RemoteConfigsProviderImpl implementation);
}
