/*
 * Binds GetUserCreatedDateInteractor to GetUserCreatedDateInteractorImpl in the singleton
 * component. The @Binds method has no body, because Dagger only records the
 * interface-to-implementation alias.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.GetUserCreatedDateInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetUserCreatedDateInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetUserCreatedDateInteractor bindGetUserCreatedDateInteractor(GetUserCreatedDateInteractorImpl implementation);
}
