/*
 * Adds the worker's assisted factory to the string-keyed map of worker factories. When WorkManager
 * asks for a worker by class name, HiltWorkerFactory looks up that name in this map and calls the
 * factory.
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
 * Installed in SingletonComponent. OriginatingElement ties this module to AddStreakRestDayIfNeedIWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = AddStreakRestDayIfNeedIWorker.class
)
public interface AddStreakRestDayIfNeedIWorker_HiltModule {
  // The key must equal the worker's fully qualified class name as WorkManager records it, or the
  // lookup for this worker finds no factory.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.streaks.workers.AddStreakRestDayIfNeedIWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AddStreakRestDayIfNeedIWorker_AssistedFactory factory);
}
