package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.user.interactors.SyncUserIfNotSyncedTodayInteractor;

/**
 * Binds SyncUserIfNotSyncedTodayInteractor to SyncUserIfNotSyncedTodayInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SyncUserIfNotSyncedTodayInteractor_SingletonComponent_BindingsModule {
  @Binds
  SyncUserIfNotSyncedTodayInteractor bindSyncUserIfNotSyncedTodayInteractor(SyncUserIfNotSyncedTodayInteractorImpl implementation);
}
