/*
 * Hilt module in the singleton component that maps RemoteConfigUpdatesProvider to
 * RemoteConfigUpdatesProviderImpl, so injecting the interface yields the implementation.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.remote_config.provider.RemoteConfigUpdatesProvider;

@Module
@InstallIn(
    value = SingletonComponent.class
)
public interface RemoteConfigUpdatesProvider_SingletonComponent_BindingsModule {
    @Binds
    RemoteConfigUpdatesProvider bindRemoteConfigUpdatesProvider(RemoteConfigUpdatesProviderImpl implementation);
}
