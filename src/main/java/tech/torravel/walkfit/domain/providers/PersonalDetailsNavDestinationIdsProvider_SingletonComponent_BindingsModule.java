/*
 * Hilt singleton module binding PersonalDetailsNavDestinationIdsProvider, declared in the settings
 * personal details feature, to the domain-layer Impl; because the Impl is unscoped, each injection
 * gets its own instance.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.settings.personal_details.providers.PersonalDetailsNavDestinationIdsProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface PersonalDetailsNavDestinationIdsProvider_SingletonComponent_BindingsModule {
    @Binds
    PersonalDetailsNavDestinationIdsProvider bindPersonalDetailsNavDestinationIdsProvider(PersonalDetailsNavDestinationIdsProviderImpl implementation);
}
