/*
 * Hilt module in SingletonComponent binding RemoteConfigsManager to RemoteConfigsManagerImpl, so
 * injecting the interface yields the implementation.
 */
package tech.torravel.walkfit.remote_config.manager;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;

@Module
@InstallIn(SingletonComponent.class)
public interface RemoteConfigsManager_SingletonComponent_BindingsModule {
    @Binds
    RemoteConfigsManager bindRemoteConfigsManager(RemoteConfigsManagerImpl implementation);
}
