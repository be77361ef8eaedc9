/*
 * Binds GetUserUnitsInteractor to GetUserUnitsInteractorImpl in the singleton component.
 * Dependents injecting the interface receive the implementation.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetUserUnitsInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetUserUnitsInteractor bindGetUserUnitsInteractor(GetUserUnitsInteractorImpl implementation);
}
