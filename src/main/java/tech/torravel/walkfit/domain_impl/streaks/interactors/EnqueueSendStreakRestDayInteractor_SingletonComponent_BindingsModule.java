/**
 * Binds EnqueueSendStreakRestDayInteractor to EnqueueSendStreakRestDayInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendStreakRestDayInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSendStreakRestDayInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueSendStreakRestDayInteractor bindEnqueueSendStreakRestDayInteractor(EnqueueSendStreakRestDayInteractorImpl implementation);
}
