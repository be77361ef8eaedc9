/*
 * Hilt module in the singleton component that binds the IsGpsLocationAvailableInteractor interface
 * to IsGpsLocationAvailableInteractorImpl, so injecting the interface yields the implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.free_walk.interactors.IsGpsLocationAvailableInteractor;

@Module
@InstallIn({
    SingletonComponent.class
})
public interface IsGpsLocationAvailableInteractor_SingletonComponent_BindingsModule {
    @Binds
    IsGpsLocationAvailableInteractor bindIsGpsLocationAvailableInteractor(IsGpsLocationAvailableInteractorImpl implementation);
}
