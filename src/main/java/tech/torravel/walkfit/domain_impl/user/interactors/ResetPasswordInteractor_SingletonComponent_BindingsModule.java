/*
 * Hilt module installed in the singleton component that routes requests for
 * ResetPasswordInteractor to ResetPasswordInteractorImpl, which Dagger constructs through its
 * generated factory.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.ResetPasswordInteractor;

/**
 * Binds ResetPasswordInteractor to ResetPasswordInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface ResetPasswordInteractor_SingletonComponent_BindingsModule {
  /**
   * The abstract method is never called at run time; Dagger reads its signature to wire interface
   * to implementation.
   */
  @Binds
  ResetPasswordInteractor bindResetPasswordInteractor(ResetPasswordInteractorImpl implementation);
}
