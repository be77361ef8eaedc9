package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Links this module to SyncHistoryDailyGoalIntradaysWorker so Hilt can register its assisted
 * factory.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SyncHistoryDailyGoalIntradaysWorker.class
)
public interface SyncHistoryDailyGoalIntradaysWorker_HiltModule {
}
