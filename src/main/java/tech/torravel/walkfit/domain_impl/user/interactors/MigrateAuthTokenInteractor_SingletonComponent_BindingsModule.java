/*
 * Hilt module that maps the MigrateAuthTokenInteractor interface onto
 * MigrateAuthTokenInteractorImpl for the singleton component, so consumers never name the
 * implementation class directly.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.MigrateAuthTokenInteractor;

/**
 * Binds MigrateAuthTokenInteractor to MigrateAuthTokenInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface MigrateAuthTokenInteractor_SingletonComponent_BindingsModule {
  /**
   * Only one binding per interface may exist in a component. A second module binding
   * MigrateAuthTokenInteractor there would make Dagger report a duplicate binding.
   */
  @Binds
  MigrateAuthTokenInteractor bindMigrateAuthTokenInteractor(MigrateAuthTokenInteractorImpl implementation);
}
