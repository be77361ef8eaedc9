/*
 * Hilt module installed in the SingletonComponent that puts the streak worker's assisted factory
 * into the string-keyed map of WorkerAssistedFactory instances, which Hilt's worker factory
 * consults when WorkManager asks for a worker.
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
    topLevelClass = RefreshStreakWidgetWorker.class
)
public interface RefreshStreakWidgetWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, because the lookup is made by
   * class name.
   */
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.widgets.workers.RefreshStreakWidgetWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RefreshStreakWidgetWorker_AssistedFactory factory);
}
