/*
 * Connects the interface for sending unsynced daily-goal streaks to its implementation, visible to
 * everything in the application-wide graph.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.SendNotSyncedDailyGoalStreaksInteractor;

/**
 * Binds SendNotSyncedDailyGoalStreaksInteractor to SendNotSyncedDailyGoalStreaksInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendNotSyncedDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
  /**
   * The implementation type in the parameter must itself be buildable by Dagger, which its
   * unscoped factory provides, so this binding adds no caching.
   */
  @Binds
  SendNotSyncedDailyGoalStreaksInteractor bindSendNotSyncedDailyGoalStreaksInteractor(SendNotSyncedDailyGoalStreaksInteractorImpl implementation);
}
