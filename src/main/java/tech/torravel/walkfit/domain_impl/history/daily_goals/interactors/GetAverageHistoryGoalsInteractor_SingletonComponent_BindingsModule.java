package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetAverageHistoryGoalsInteractor;

/**
 * Binds GetAverageHistoryGoalsInteractor to GetAverageHistoryGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetAverageHistoryGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetAverageHistoryGoalsInteractor bindGetAverageHistoryGoalsInteractor(GetAverageHistoryGoalsInteractorImpl implementation);
}
