/*
 * Points the interface for sending unsynced streak rest days at its implementation inside the
 * singleton component.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.SendNotSyncedStreakRestDaysInteractor;

/**
 * Binds SendNotSyncedStreakRestDaysInteractor to SendNotSyncedStreakRestDaysInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendNotSyncedStreakRestDaysInteractor_SingletonComponent_BindingsModule {
  /**
   * Because the binding is unscoped and the implementation's factory records no scope, every
   * request here yields a fresh object rather than one shared instance.
   */
  @Binds
  SendNotSyncedStreakRestDaysInteractor bindSendNotSyncedStreakRestDaysInteractor(SendNotSyncedStreakRestDaysInteractorImpl implementation);
}
