/*
 * Hilt module tied to DownloadWorkoutExerciseAudioFilesWorker through OriginatingElement; installed in
 * SingletonComponent.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.hilt.components.SingletonComponent;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DownloadWorkoutExerciseAudioFilesWorker.class
)
public interface DownloadWorkoutExerciseAudioFilesWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.torravel.walkfit.domain_impl.workout.workers.DownloadWorkoutExerciseAudioFilesWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadWorkoutExerciseAudioFilesWorker_AssistedFactory factory);
}
