/*
 * Hilt module in SingletonComponent mapping requests for PedometerServiceManager, declared in
 * another package, onto PedometerServiceManagerImpl through an abstract @Binds method.
 */
package tech.torravel.walkfit.domain.manager;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.activity.manager.PedometerServiceManager;

@Module
@InstallIn(SingletonComponent.class)
public interface PedometerServiceManager_SingletonComponent_BindingsModule {
    @Binds
    PedometerServiceManager bindPedometerServiceManager(PedometerServiceManagerImpl implementation);
}
