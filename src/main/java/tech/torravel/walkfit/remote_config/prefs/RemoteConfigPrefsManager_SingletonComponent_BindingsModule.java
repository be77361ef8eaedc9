/*
 * Binds RemoteConfigPrefsManager to RemoteConfigPrefsManagerImpl.
 */
package tech.torravel.walkfit.remote_config.prefs;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;

/**
 * Installed in SingletonComponent, so its bindings are visible application-wide.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface RemoteConfigPrefsManager_SingletonComponent_BindingsModule {
    @Binds
    RemoteConfigPrefsManager bindRemoteConfigPrefsManager(RemoteConfigPrefsManagerImpl implementation);
}
