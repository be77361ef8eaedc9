/*
 * Implements the assisted factory's create method, which takes the application context and the
 * WorkManager parameters needed to construct a LoadWorkoutUniversalAudioTracksWorker instance.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoadWorkoutUniversalAudioTracksWorker_AssistedFactory_Impl implements LoadWorkoutUniversalAudioTracksWorker_AssistedFactory {
  @Override
  public LoadWorkoutUniversalAudioTracksWorker create(Context appContext,
                                                      WorkerParameters params) {
    throw null;
  }
}
