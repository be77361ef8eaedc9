/*
 * Implements SyncFeatureFlagsWorker's assisted factory, whose create method receives the Context
 * and WorkerParameters that WorkManager supplies for a run.
 */
package tech.torravel.walkfit.ui.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncFeatureFlagsWorker_AssistedFactory_Impl implements SyncFeatureFlagsWorker_AssistedFactory {
  @Override
  public SyncFeatureFlagsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
