/*
 * Hilt module in SingletonComponent that adds SyncRemoteConfigsWorker's assisted factory to a
 * String-keyed map of WorkerAssistedFactory. Hilt's worker factory looks up this map when
 * WorkManager requests a worker.
 */
package tech.torravel.walkfit.remote_config.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SyncRemoteConfigsWorker.class
)
public interface SyncRemoteConfigsWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, because the lookup uses that name
   * and a mismatch finds no entry.
   */
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.remote_config.workers.SyncRemoteConfigsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncRemoteConfigsWorker_AssistedFactory factory);
}
