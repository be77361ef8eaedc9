/*
 * Hilt module installed in the SingletonComponent that puts the user property worker's assisted
 * factory into the string-keyed map of WorkerAssistedFactory instances, which Hilt's worker
 * factory consults when WorkManager asks for a worker.
 */
package tech.torravel.walkfit.domain_impl.widgets.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UpdateWidgetUserPropertyWorker.class
)
public interface UpdateWidgetUserPropertyWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, because the lookup is made by
   * class name.
   */
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.widgets.workers.UpdateWidgetUserPropertyWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UpdateWidgetUserPropertyWorker_AssistedFactory factory);
}
