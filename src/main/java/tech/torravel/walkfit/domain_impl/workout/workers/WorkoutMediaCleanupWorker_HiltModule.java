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
    topLevelClass = WorkoutMediaCleanupWorker.class
)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface WorkoutMediaCleanupWorker_HiltModule {
  // The key is the worker's fully qualified class name; lookup happens by that name, so the string
  // must stay identical to the class name.
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.workout.workers.WorkoutMediaCleanupWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(WorkoutMediaCleanupWorker_AssistedFactory factory);
}
