/*
 * Implements SyncSpecifiedConfigWorker_AssistedFactory. Context and WorkerParameters are assisted
 * because WorkManager supplies them at run time rather than the Dagger graph.
 */
package tech.torravel.walkfit.remote_config.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncSpecifiedConfigWorker_AssistedFactory_Impl implements SyncSpecifiedConfigWorker_AssistedFactory {
  @Override
  public SyncSpecifiedConfigWorker create(Context context, WorkerParameters workerParams) {
    throw null;
  }
}
