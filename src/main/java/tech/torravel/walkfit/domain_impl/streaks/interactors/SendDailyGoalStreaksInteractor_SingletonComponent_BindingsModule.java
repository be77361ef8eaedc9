/**
 * Binds SendDailyGoalStreaksInteractor to SendDailyGoalStreaksInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.SendDailyGoalStreaksInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendDailyGoalStreaksInteractor bindSendDailyGoalStreaksInteractor(SendDailyGoalStreaksInteractorImpl implementation);
}
