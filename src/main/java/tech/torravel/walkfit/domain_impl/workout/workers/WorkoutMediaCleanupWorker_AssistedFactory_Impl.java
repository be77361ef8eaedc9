/*
 * Implements the assisted factory's create method, which receives the app context and WorkManager
 * parameters for a new WorkoutMediaCleanupWorker.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutMediaCleanupWorker_AssistedFactory_Impl implements WorkoutMediaCleanupWorker_AssistedFactory {
  @Override
  public WorkoutMediaCleanupWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}
