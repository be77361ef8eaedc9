/*
 * Binds the AwardsFilePathProvider interface to AwardsFilePathProviderImpl in the singleton
 * component.
 */
package tech.torravel.walkfit.domain_impl.awards.provider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.awards.provider.AwardsFilePathProvider;

@Module
@InstallIn({SingletonComponent.class})
public interface AwardsFilePathProvider_SingletonComponent_BindingsModule {
    // @Binds aliases the implementation's own binding, so the method stays abstract.
    @Binds
    AwardsFilePathProvider bindAwardsFilePathProvider(AwardsFilePathProviderImpl implementation);
}
