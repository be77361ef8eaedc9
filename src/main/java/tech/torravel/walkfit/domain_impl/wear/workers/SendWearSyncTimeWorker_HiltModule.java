/*
 * Adds SendWearSyncTimeWorker's assisted factory to the Hilt worker-factory map keyed by class
 * name, which the Hilt worker factory consults when WorkManager requests that worker.
 */
package tech.torravel.walkfit.domain_impl.wear.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = SendWearSyncTimeWorker.class)
public interface SendWearSyncTimeWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.wear.workers.SendWearSyncTimeWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendWearSyncTimeWorker_AssistedFactory factory);
}
