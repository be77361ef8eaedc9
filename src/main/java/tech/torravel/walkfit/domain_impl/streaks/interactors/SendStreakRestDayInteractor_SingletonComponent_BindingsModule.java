/**
 * Binds SendStreakRestDayInteractor to SendStreakRestDayInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.SendStreakRestDayInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface SendStreakRestDayInteractor_SingletonComponent_BindingsModule {
  @Binds
  SendStreakRestDayInteractor bindSendStreakRestDayInteractor(SendStreakRestDayInteractorImpl implementation);
}
