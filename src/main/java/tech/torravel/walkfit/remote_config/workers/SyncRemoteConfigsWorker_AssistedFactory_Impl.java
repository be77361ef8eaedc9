/*
 * Implements SyncRemoteConfigsWorker_AssistedFactory. The create parameters are supplied by
 * WorkManager at run time, not by the Dagger graph, which is why they are assisted.
 */
package tech.torravel.walkfit.remote_config.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncRemoteConfigsWorker_AssistedFactory_Impl implements SyncRemoteConfigsWorker_AssistedFactory {
  @Override
  public SyncRemoteConfigsWorker create(Context context, WorkerParameters workerParams) {
    throw null;
  }
}
