/*
 * Singleton-component Hilt module that aliases GetMutableUserInteractor to
 * GetMutableUserInteractorImpl. An injection of the interface is therefore satisfied by the
 * implementation.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.GetMutableUserInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface GetMutableUserInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetMutableUserInteractor bindGetMutableUserInteractor(GetMutableUserInteractorImpl implementation);
}
