/*
 * Hilt module in the singleton component that binds ChangePasswordInteractor to
 * ChangePasswordInteractorImpl, so injecting the interface supplies the implementation instead.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.ChangePasswordInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ChangePasswordInteractor_SingletonComponent_BindingsModule {
  @Binds
  ChangePasswordInteractor bindChangePasswordInteractor(ChangePasswordInteractorImpl implementation);
}
