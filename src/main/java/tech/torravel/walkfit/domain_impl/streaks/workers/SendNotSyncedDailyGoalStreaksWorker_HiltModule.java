package tech.torravel.walkfit.domain_impl.streaks.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this module to the worker class so it is reprocessed when that class
 * changes.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SendNotSyncedDailyGoalStreaksWorker.class
)
public interface SendNotSyncedDailyGoalStreaksWorker_HiltModule {
}
