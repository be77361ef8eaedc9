/*
 * Hilt module that puts SendHistoryActivityWorker's assisted factory into the SingletonComponent's
 * map of worker factories. androidx.hilt's HiltWorkerFactory looks up that map to build the worker
 * when WorkManager runs it.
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
@OriginatingElement(topLevelClass = SendHistoryActivityWorker.class)
public interface SendHistoryActivityWorker_HiltModule {
  // The string key must equal the worker's fully qualified class name, because the lookup uses
  // that name. A renamed or moved class would otherwise find no factory.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.activities.workers.SendHistoryActivityWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendHistoryActivityWorker_AssistedFactory factory);
}
