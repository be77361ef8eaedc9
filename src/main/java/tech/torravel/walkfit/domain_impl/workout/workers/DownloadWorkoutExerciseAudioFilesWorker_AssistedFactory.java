/*
 * Assisted factory that lets the Hilt worker factory build
 * DownloadWorkoutExerciseAudioFilesWorker, with the Context and WorkerParameters supplied by
 * WorkManager at run time.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadWorkoutExerciseAudioFilesWorker_AssistedFactory extends WorkerAssistedFactory<DownloadWorkoutExerciseAudioFilesWorker> {
}
