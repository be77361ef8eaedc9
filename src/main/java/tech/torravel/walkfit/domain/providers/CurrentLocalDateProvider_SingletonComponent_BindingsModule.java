/*
 * Hilt singleton module exposing CurrentLocalDateUpdater through the CurrentLocalDateProvider
 * interface; with the updater Singleton-scoped, every provider user shares one instance.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface CurrentLocalDateProvider_SingletonComponent_BindingsModule {
    @Binds
    CurrentLocalDateProvider bindCurrentLocalDateProvider(CurrentLocalDateUpdater implementation);
}
