/*
 * Adds the assisted factory to the map of worker factories, keyed by class name. HiltWorkerFactory
 * resolves the worker class name that WorkManager passes to the matching factory and builds the
 * worker with it.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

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
 * Installed in SingletonComponent. OriginatingElement ties this module to SendDailyGoalStreakWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SendDailyGoalStreakWorker.class
)
public interface SendDailyGoalStreakWorker_HiltModule {
  // The string key has to match the worker's fully qualified class name exactly for this binding
  // to be found.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.streaks.workers.SendDailyGoalStreakWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendDailyGoalStreakWorker_AssistedFactory factory);
}
