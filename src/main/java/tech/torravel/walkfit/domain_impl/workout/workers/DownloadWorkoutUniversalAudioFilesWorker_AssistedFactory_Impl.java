/*
 * Implements the assisted factory's create method, which takes the application context and the
 * WorkManager parameters needed to construct a DownloadWorkoutUniversalAudioFilesWorker instance.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadWorkoutUniversalAudioFilesWorker_AssistedFactory_Impl implements DownloadWorkoutUniversalAudioFilesWorker_AssistedFactory {
  @Override
  public DownloadWorkoutUniversalAudioFilesWorker create(Context appContext,
                                                         WorkerParameters params) {
    throw null;
  }
}
