/**
 * Binds EnqueueSendCurrentDailyGoalStreaksInteractor to EnqueueSendCurrentDailyGoalStreaksInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendCurrentDailyGoalStreaksInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendCurrentDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueSendCurrentDailyGoalStreaksInteractor bindEnqueueSendCurrentDailyGoalStreaksInteractor(EnqueueSendCurrentDailyGoalStreaksInteractorImpl implementation);
}
