package tech.torravel.walkfit.domain.manager;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so anything bound here is shared application-wide.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface PedometerServiceManager_SingletonComponent_BindingsModule {
}
