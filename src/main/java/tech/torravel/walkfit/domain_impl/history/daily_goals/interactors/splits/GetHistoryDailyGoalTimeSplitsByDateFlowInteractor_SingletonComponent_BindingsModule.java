/*
 * Resolves the interactor for daily goal time splits by date to its implementation, with Dagger
 * supplying that class's constructor dependencies.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.GetHistoryDailyGoalTimeSplitsByDateFlowInteractor;

/**
 * Binds GetHistoryDailyGoalTimeSplitsByDateFlowInteractor to GetHistoryDailyGoalTimeSplitsByDateFlowInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetHistoryDailyGoalTimeSplitsByDateFlowInteractor_SingletonComponent_BindingsModule {
  /**
   * Only a type alias; a duplicate binding of this interface anywhere in SingletonComponent would
   * fail the build, and sharing follows the implementation's scope.
   */
  @Binds
  GetHistoryDailyGoalTimeSplitsByDateFlowInteractor bindGetHistoryDailyGoalTimeSplitsByDateFlowInteractor(GetHistoryDailyGoalTimeSplitsByDateFlowInteractorImpl implementation);
}
