/*
 * Hilt module that adds LoadHistoryActivitiesWorker's assisted factory to the SingletonComponent's
 * map of worker factories. androidx.hilt's HiltWorkerFactory uses that map to create the worker
 * for a WorkManager request.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = LoadHistoryActivitiesWorker.class)
public interface LoadHistoryActivitiesWorker_HiltModule {
  // The map key is the worker's fully qualified class name, which is how the factory lookup finds
  // this entry. If the class is renamed or moved, the key must change with it.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.activities.workers.LoadHistoryActivitiesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(LoadHistoryActivitiesWorker_AssistedFactory factory);
}
