/*
 * Hilt module installed in the singleton component that resolves SignUpInteractor to
 * SignUpInteractorImpl for every class that injects the interface.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.SignUpInteractor;

/**
 * Binds SignUpInteractor to SignUpInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SignUpInteractor_SingletonComponent_BindingsModule {
  /**
   * Because the implementation's binding is unscoped, each injection point can hold its own
   * instance.
   */
  @Binds
  SignUpInteractor bindSignUpInteractor(SignUpInteractorImpl implementation);
}
