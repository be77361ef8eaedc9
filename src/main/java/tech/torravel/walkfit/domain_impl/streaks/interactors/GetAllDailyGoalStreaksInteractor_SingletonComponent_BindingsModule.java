package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.streaks.interactors.GetAllDailyGoalStreaksInteractor;

/**
 * Binds GetAllDailyGoalStreaksInteractor to GetAllDailyGoalStreaksInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetAllDailyGoalStreaksInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetAllDailyGoalStreaksInteractor bindGetAllDailyGoalStreaksInteractor(GetAllDailyGoalStreaksInteractorImpl implementation);
}
