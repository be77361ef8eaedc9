/*
 * Hilt module installed in SingletonComponent. OriginatingElement ties it to
 * AddWatchExerciseActivitiesToDataManagerWorker as its source class, and the interface declares no
 * bindings.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AddWatchExerciseActivitiesToDataManagerWorker.class
)
public interface AddWatchExerciseActivitiesToDataManagerWorker_HiltModule {
}
