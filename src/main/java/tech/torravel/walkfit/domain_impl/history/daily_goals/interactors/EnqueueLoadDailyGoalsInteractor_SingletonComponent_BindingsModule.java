package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractor;

/**
 * Binds EnqueueLoadDailyGoalsInteractor to EnqueueLoadDailyGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface EnqueueLoadDailyGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueLoadDailyGoalsInteractor bindEnqueueLoadDailyGoalsInteractor(EnqueueLoadDailyGoalsInteractorImpl implementation);
}
