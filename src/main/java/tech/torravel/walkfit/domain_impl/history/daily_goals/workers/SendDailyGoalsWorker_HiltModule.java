/*
 * Registers the assisted factory of SendDailyGoalsWorker in the worker factory map that
 * HiltWorkerFactory consults when WorkManager creates a worker by class name.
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
 * Installed in SingletonComponent. OriginatingElement ties this module to SendDailyGoalsWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SendDailyGoalsWorker.class
)
public interface SendDailyGoalsWorker_HiltModule {
  // The key is the worker's fully qualified class name, which is what the lookup uses; if the
  // class moves or is renamed and this string is not changed, the map no longer holds an entry for
  // it.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendDailyGoalsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendDailyGoalsWorker_AssistedFactory factory);
}
