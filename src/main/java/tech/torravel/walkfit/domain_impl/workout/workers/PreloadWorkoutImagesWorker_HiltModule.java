package tech.torravel.walkfit.domain_impl.workout.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this module to its worker class for Hilt aggregation.
 */
@OriginatingElement(
    topLevelClass = PreloadWorkoutImagesWorker.class
)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface PreloadWorkoutImagesWorker_HiltModule {
}
