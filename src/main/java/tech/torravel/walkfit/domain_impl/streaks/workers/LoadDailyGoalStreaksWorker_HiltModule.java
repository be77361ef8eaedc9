/*
 * Adds the worker's assisted factory to the string-keyed map that HiltWorkerFactory reads, so
 * WorkManager can build this worker with injected dependencies; @OriginatingElement ties the
 * module to the worker class.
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
    topLevelClass = LoadDailyGoalStreaksWorker.class
)
public interface LoadDailyGoalStreaksWorker_HiltModule {
  // The key must match the worker's fully qualified class name exactly, because lookup uses the
  // name WorkManager reports.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.streaks.workers.LoadDailyGoalStreaksWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LoadDailyGoalStreaksWorker_AssistedFactory factory);
}
