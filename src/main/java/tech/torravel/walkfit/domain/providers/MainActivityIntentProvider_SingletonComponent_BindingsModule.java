/*
 * Hilt singleton module binding MainActivityIntentProvider, declared in the core_android package,
 * to MainActivityIntentProviderImpl through an abstract @Binds method.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.core_android.MainActivityIntentProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface MainActivityIntentProvider_SingletonComponent_BindingsModule {
    @Binds
    MainActivityIntentProvider bindMainActivityIntentProvider(MainActivityIntentProviderImpl implementation);
}
