/*
 * Hilt module that adds SendGoalStatusDailyWorker_AssistedFactory to the worker-factory map; the
 * string key must equal the worker's fully qualified class name, because WorkManager hands back
 * that name when the job runs, and a mismatch leaves Hilt with no factory to build the worker.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendGoalStatusDailyWorker.class
)
public interface SendGoalStatusDailyWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendGoalStatusDailyWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendGoalStatusDailyWorker_AssistedFactory factory);
}
