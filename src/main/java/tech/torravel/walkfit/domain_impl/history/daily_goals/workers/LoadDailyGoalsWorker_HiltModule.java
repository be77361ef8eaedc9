package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Links this module to LoadDailyGoalsWorker so Hilt can register its assisted factory.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = LoadDailyGoalsWorker.class
)
public interface LoadDailyGoalsWorker_HiltModule {
}
