/*
 * Implements the assisted factory contract: WorkManager's Context and WorkerParameters go into
 * create(), which answers with a ListenableWorker for DownloadWorkoutExerciseAudioFilesWorker.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadWorkoutExerciseAudioFilesWorker_AssistedFactory_Impl implements DownloadWorkoutExerciseAudioFilesWorker_AssistedFactory {
  @Override
  public final DownloadWorkoutExerciseAudioFilesWorker create(Context context, WorkerParameters workerParams) {
    throw null;
  }
}
