/*
 * Hilt module in the singleton component that lets anything injecting LoginInteractor receive
 * LoginInteractorImpl, so callers depend only on the domain interface.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.LoginInteractor;

/**
 * Binds LoginInteractor to LoginInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface LoginInteractor_SingletonComponent_BindingsModule {
  /**
   * The parameter type chooses the implementation. Changing it redirects every LoginInteractor
   * injection handled by this component.
   */
  @Binds
  LoginInteractor bindLoginInteractor(LoginInteractorImpl implementation);
}
