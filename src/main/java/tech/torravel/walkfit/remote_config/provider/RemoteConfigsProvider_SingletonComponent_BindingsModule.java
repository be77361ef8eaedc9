/*
 * Hilt module in SingletonComponent binding RemoteConfigsProvider to RemoteConfigsProviderImpl,
 * whose singleton scope the interface binding shares.
 */
package tech.torravel.walkfit.remote_config.provider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;

@Module
@InstallIn(SingletonComponent.class)
public interface RemoteConfigsProvider_SingletonComponent_BindingsModule {
    @Binds
    RemoteConfigsProvider bindRemoteConfigsProvider(RemoteConfigsProviderImpl implementation);
}
