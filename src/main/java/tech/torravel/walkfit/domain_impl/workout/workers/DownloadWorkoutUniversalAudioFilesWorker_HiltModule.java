package tech.torravel.walkfit.domain_impl.workout.workers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * OriginatingElement ties this module to its worker class for Hilt's cross-module aggregation.
 */
@OriginatingElement(
    topLevelClass = DownloadWorkoutUniversalAudioFilesWorker.class
)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface DownloadWorkoutUniversalAudioFilesWorker_HiltModule {
}
