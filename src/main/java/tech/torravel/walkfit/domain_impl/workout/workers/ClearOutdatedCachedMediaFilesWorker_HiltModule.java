/*
 * Hilt module in the singleton component that contributes this worker's assisted factory to a
 * multibound map of worker factories.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ClearOutdatedCachedMediaFilesWorker.class
)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface ClearOutdatedCachedMediaFilesWorker_HiltModule {
  // The key is the worker's fully qualified class name; lookup happens by that name, so the string
  // must stay identical to the class name or the worker cannot be created.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.workout.workers.ClearOutdatedCachedMediaFilesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ClearOutdatedCachedMediaFilesWorker_AssistedFactory factory);
}
