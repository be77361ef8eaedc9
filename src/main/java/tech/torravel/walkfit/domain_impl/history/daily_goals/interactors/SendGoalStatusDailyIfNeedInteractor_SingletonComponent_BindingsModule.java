/*
 * Makes SendGoalStatusDailyIfNeedInteractor injectable by its interface, with Dagger building the
 * implementation and its dependencies.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendGoalStatusDailyIfNeedInteractor;

/**
 * Binds SendGoalStatusDailyIfNeedInteractor to SendGoalStatusDailyIfNeedInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SendGoalStatusDailyIfNeedInteractor_SingletonComponent_BindingsModule {
  /**
   * Only aliases the types; whether one instance is shared is decided by the implementation's
   * scope, not by this method.
   */
  @Binds
  SendGoalStatusDailyIfNeedInteractor bindSendGoalStatusDailyIfNeedInteractor(SendGoalStatusDailyIfNeedInteractorImpl implementation);
}
