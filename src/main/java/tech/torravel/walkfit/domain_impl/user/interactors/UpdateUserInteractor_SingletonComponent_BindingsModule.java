/*
 * Hilt module installed in the singleton component that resolves UpdateUserInteractor injections
 * to UpdateUserInteractorImpl, constructed by its generated Dagger factory.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor;

/**
 * Binds UpdateUserInteractor to UpdateUserInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateUserInteractor_SingletonComponent_BindingsModule {
  /**
   * Because the binding is unscoped, instances are not shared between injection points unless the
   * implementation class declares a scope.
   */
  @Binds
  UpdateUserInteractor bindUpdateUserInteractor(UpdateUserInteractorImpl implementation);
}
