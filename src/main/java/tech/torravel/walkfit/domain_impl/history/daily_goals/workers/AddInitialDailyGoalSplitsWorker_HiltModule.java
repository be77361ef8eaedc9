/*
 * Adds the assisted factory of AddInitialDailyGoalSplitsWorker to the map of worker factories that
 * HiltWorkerFactory looks up when WorkManager names a worker class to run.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent. OriginatingElement ties this module to AddInitialDailyGoalSplitsWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = AddInitialDailyGoalSplitsWorker.class
)
public interface AddInitialDailyGoalSplitsWorker_HiltModule {
  // The string key must match the worker's fully qualified class name exactly, since WorkManager
  // passes that name; moving or renaming the worker without updating it leaves the map with no
  // entry for the worker.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.AddInitialDailyGoalSplitsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AddInitialDailyGoalSplitsWorker_AssistedFactory factory);
}
