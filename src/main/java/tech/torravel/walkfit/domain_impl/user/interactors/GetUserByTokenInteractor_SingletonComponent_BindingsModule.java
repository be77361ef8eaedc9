/*
 * Hilt module in the singleton component that aliases GetUserByTokenInteractor to
 * GetUserByTokenInteractorImpl. An injection of the interface resolves to the implementation
 * through this binding.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.GetUserByTokenInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetUserByTokenInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetUserByTokenInteractor bindGetUserByTokenInteractor(GetUserByTokenInteractorImpl implementation);
}
