package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.streaks.interactors.LoadDailyGoalStreaksInteractor;

/**
 * Binds LoadDailyGoalStreaksInteractor to LoadDailyGoalStreaksInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface LoadDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
  @Binds
  LoadDailyGoalStreaksInteractor bindLoadDailyGoalStreaksInteractor(LoadDailyGoalStreaksInteractorImpl implementation);
}
