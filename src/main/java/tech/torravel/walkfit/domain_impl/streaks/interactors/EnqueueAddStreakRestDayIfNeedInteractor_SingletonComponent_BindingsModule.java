/**
 * Binds EnqueueAddStreakRestDayIfNeedInteractor to EnqueueAddStreakRestDayIfNeedInteractorImpl in SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueAddStreakRestDayIfNeedInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface EnqueueAddStreakRestDayIfNeedInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueAddStreakRestDayIfNeedInteractor bindEnqueueAddStreakRestDayIfNeedInteractor(EnqueueAddStreakRestDayIfNeedInteractorImpl implementation);
}
