/*
 * Hilt module in the singleton component that adds SendUserGoalsWorker's assisted factory to a map
 * of worker factories keyed by class name. Hilt's worker factory looks up that map when
 * WorkManager asks for this worker.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendUserGoalsWorker.class
)
public interface SendUserGoalsWorker_HiltModule {
  /**
   * The StringKey has to match the worker's fully qualified class name, because WorkManager looks
   * up workers by that name. If the key is renamed or mistyped, no factory is found for
   * SendUserGoalsWorker.
   */
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.user.workers.SendUserGoalsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendUserGoalsWorker_AssistedFactory factory);
}
