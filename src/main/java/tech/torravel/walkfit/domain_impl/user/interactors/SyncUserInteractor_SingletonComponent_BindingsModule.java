/*
 * Hilt module in the singleton component that gives the SyncUserInteractor interface its
 * implementation, SyncUserInteractorImpl, built via the matching generated factory.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.SyncUserInteractor;

/**
 * Binds SyncUserInteractor to SyncUserInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SyncUserInteractor_SingletonComponent_BindingsModule {
  /**
   * Dagger reads this signature only at compile time; no instance of this interface is ever
   * created.
   */
  @Binds
  SyncUserInteractor bindSyncUserInteractor(SyncUserInteractorImpl implementation);
}
