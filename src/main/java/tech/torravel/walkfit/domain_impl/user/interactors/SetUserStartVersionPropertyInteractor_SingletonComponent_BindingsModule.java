/*
 * Hilt module in the singleton component that makes SetUserStartVersionPropertyInteractor
 * injectable by binding it to SetUserStartVersionPropertyInteractorImpl, keeping callers coupled
 * only to the domain-layer interface.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.SetUserStartVersionPropertyInteractor;

/**
 * Binds SetUserStartVersionPropertyInteractor to SetUserStartVersionPropertyInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SetUserStartVersionPropertyInteractor_SingletonComponent_BindingsModule {
  /**
   * The implementation parameter must be assignable to the return type. Dagger checks this at
   * compile time, so a mismatched class fails the build rather than failing later.
   */
  @Binds
  SetUserStartVersionPropertyInteractor bindSetUserStartVersionPropertyInteractor(SetUserStartVersionPropertyInteractorImpl implementation);
}
