/*
 * Binds ChallengeSmallCardUiProvider to ChallengeSmallCardUiProviderImpl in the singleton
 * component, so code asking for the interface gets the impl.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.home.providers.ChallengeSmallCardUiProvider;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ChallengeSmallCardUiProvider_SingletonComponent_BindingsModule {
    /**
     * Adds no scope; the lifetime follows the impl's own binding.
     */
    @Binds
    ChallengeSmallCardUiProvider bindChallengeSmallCardUiProvider(ChallengeSmallCardUiProviderImpl implementation);
}
