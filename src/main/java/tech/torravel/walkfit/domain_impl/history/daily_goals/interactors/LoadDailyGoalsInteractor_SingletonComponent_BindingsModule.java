package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.LoadDailyGoalsInteractor;

/**
 * Binds LoadDailyGoalsInteractor to LoadDailyGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface LoadDailyGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadDailyGoalsInteractor bindLoadDailyGoalsInteractor(LoadDailyGoalsInteractorImpl implementation);
}
