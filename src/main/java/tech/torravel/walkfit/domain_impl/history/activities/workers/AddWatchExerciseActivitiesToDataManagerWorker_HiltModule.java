/*
 * Hilt module installed in SingletonComponent. OriginatingElement ties it to
 * AddWatchExerciseActivitiesToDataManagerWorker as its source class, and the interface declares no
 * bindings.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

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
    topLevelClass = AddWatchExerciseActivitiesToDataManagerWorker.class
)
public interface AddWatchExerciseActivitiesToDataManagerWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.history.activities.workers.AddWatchExerciseActivitiesToDataManagerWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AddWatchExerciseActivitiesToDataManagerWorker_AssistedFactory factory);
}
