/*
 * Registers the SendNotSyncedRemindersWorker assisted factory in the app-wide map of worker
 * factories, so Hilt's worker factory can build this worker when WorkManager requests it by class
 * name.
 */
package tech.torravel.walkfit.domain_impl.reminder.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@OriginatingElement(
    topLevelClass = SendNotSyncedRemindersWorker.class
)
@InstallIn(SingletonComponent.class)
public interface SendNotSyncedRemindersWorker_HiltModule {
  /**
   * The string key must equal the worker's fully qualified class name exactly; after a rename or
   * package move, a lookup by the new name finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.reminder.workers.SendNotSyncedRemindersWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendNotSyncedRemindersWorker_AssistedFactory factory);
}
