/*
 * Hilt singleton module binding StartActivityClassProvider, declared in the widgets package, to
 * StartActivityClassProviderImpl, which is unscoped, so each request creates a new object.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.widgets.providers.StartActivityClassProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface StartActivityClassProvider_SingletonComponent_BindingsModule {
    @Binds
    StartActivityClassProvider bindStartActivityClassProvider(StartActivityClassProviderImpl implementation);
}
