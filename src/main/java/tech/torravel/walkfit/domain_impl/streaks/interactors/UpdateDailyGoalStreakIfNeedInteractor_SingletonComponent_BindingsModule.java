/*
 * Exposes the daily-goal streak update interface to the application-wide graph by delegating it to
 * its implementation.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.UpdateDailyGoalStreakIfNeedInteractor;

/**
 * Binds UpdateDailyGoalStreakIfNeedInteractor to UpdateDailyGoalStreakIfNeedInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface UpdateDailyGoalStreakIfNeedInteractor_SingletonComponent_BindingsModule {
  @Binds
  UpdateDailyGoalStreakIfNeedInteractor bindUpdateDailyGoalStreakIfNeedInteractor(UpdateDailyGoalStreakIfNeedInteractorImpl implementation);
}
