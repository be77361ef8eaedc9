/*
 * Hilt module installed in the application-wide SingletonComponent that binds LogOutInteractor to
 * LogOutInteractorImpl, so injecting the interface yields the implementation.
 */
package tech.torravel.walkfit.domain.interactor;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.LogOutInteractor;

@InstallIn(value = {SingletonComponent.class})
@dagger.Module
public interface LogOutInteractor_SingletonComponent_BindingsModule {
    @Binds
    LogOutInteractor bindLogOutInteractor(LogOutInteractorImpl implementation);
}
