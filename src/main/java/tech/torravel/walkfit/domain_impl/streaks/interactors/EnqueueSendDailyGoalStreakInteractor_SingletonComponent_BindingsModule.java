/**
 * Binds EnqueueSendDailyGoalStreakInteractor to EnqueueSendDailyGoalStreakInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendDailyGoalStreakInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendDailyGoalStreakInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueSendDailyGoalStreakInteractor bindEnqueueSendDailyGoalStreakInteractor(EnqueueSendDailyGoalStreakInteractorImpl implementation);
}
