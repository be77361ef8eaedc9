package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor;

/**
 * Binds GetSummaryHistoryGoalsInteractor to GetSummaryHistoryGoalsInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetSummaryHistoryGoalsInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetSummaryHistoryGoalsInteractor bindGetSummaryHistoryGoalsInteractor(GetSummaryHistoryGoalsInteractorImpl implementation);
}
