/*
 * Hilt module tied to DownloadWorkoutExerciseAudioFilesWorker through OriginatingElement; its
 * InstallIn list is empty, so it names no component.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(value = {})
@OriginatingElement(
    topLevelClass = DownloadWorkoutExerciseAudioFilesWorker.class
)
public interface DownloadWorkoutExerciseAudioFilesWorker_HiltModule {
}
