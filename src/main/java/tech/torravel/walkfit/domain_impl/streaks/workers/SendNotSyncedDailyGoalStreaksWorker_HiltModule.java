/*
 * Makes the worker sending unsynced daily-goal streaks buildable through HiltWorkerFactory by
 * adding its assisted factory to the map that factory reads by worker class name.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SendNotSyncedDailyGoalStreaksWorker.class
)
public interface SendNotSyncedDailyGoalStreaksWorker_HiltModule {
  // The string must equal the worker's fully qualified name; a typo silently leaves it without a
  // factory entry, while a key repeated in another module fails the Dagger build.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedDailyGoalStreaksWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendNotSyncedDailyGoalStreaksWorker_AssistedFactory factory);
}
