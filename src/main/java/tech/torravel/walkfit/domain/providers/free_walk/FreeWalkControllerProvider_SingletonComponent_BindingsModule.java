/*
 * Hilt singleton module binding FreeWalkControllerProvider, declared in the free walk feature
 * package, to FreeWalkControllerProviderImpl through an abstract @Binds method.
 */
package tech.torravel.walkfit.domain.providers.free_walk;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.free_walk.providers.FreeWalkControllerProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface FreeWalkControllerProvider_SingletonComponent_BindingsModule {
    @Binds
    FreeWalkControllerProvider bindFreeWalkControllerProvider(FreeWalkControllerProviderImpl implementation);
}
