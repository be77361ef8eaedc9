/*
 * Implements the assisted factory's create method, which receives the app context and WorkManager
 * parameters for a new SyncTrainingPlansWorker.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncTrainingPlansWorker_AssistedFactory_Impl implements SyncTrainingPlansWorker_AssistedFactory {
  @Override
  public SyncTrainingPlansWorker create(Context appContext, WorkerParameters params) {
    throw null;
  }
}
