/*
 * Dagger resolves every request for NetworkStateManager in the app-wide component to the singleton
 * NetworkStateManagerImpl, built through its injected constructor.
 */
package tech.torravel.walkfit.core_android;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Binds NetworkStateManager to NetworkStateManagerImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface NetworkStateManager_SingletonComponent_BindingsModule {
  @Binds
  NetworkStateManager bindNetworkStateManager(NetworkStateManagerImpl implementation);
}
