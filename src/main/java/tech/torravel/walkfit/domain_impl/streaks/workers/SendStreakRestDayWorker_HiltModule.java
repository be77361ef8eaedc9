/*
 * Adds the assisted factory to the map of worker factories that HiltWorkerFactory reads. An entry
 * is selected when WorkManager requests the class name used as its key.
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
 * Installed in SingletonComponent. OriginatingElement ties this module to SendStreakRestDayWorker.
 */
@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SendStreakRestDayWorker.class
)
public interface SendStreakRestDayWorker_HiltModule {
  // Keep this key equal to the worker's fully qualified name, or the lookup for this worker finds
  // no factory.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.streaks.workers.SendStreakRestDayWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendStreakRestDayWorker_AssistedFactory factory);
}
