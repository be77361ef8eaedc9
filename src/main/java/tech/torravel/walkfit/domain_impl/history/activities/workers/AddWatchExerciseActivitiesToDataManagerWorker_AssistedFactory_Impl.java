/*
 * Dagger implementation of the AddWatchExerciseActivitiesToDataManagerWorker assisted factory. Its
 * create method takes the Context and WorkerParameters that WorkManager passes when it starts the
 * worker.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddWatchExerciseActivitiesToDataManagerWorker_AssistedFactory_Impl implements AddWatchExerciseActivitiesToDataManagerWorker_AssistedFactory {
  @Override
  public AddWatchExerciseActivitiesToDataManagerWorker create(Context context,
      WorkerParameters parameters) {
    throw null;
  }
}
