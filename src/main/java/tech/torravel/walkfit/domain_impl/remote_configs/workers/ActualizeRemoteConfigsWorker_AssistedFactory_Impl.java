/*
 * Implements the ActualizeRemoteConfigsWorker assisted factory interface, whose create method
 * receives the Context and WorkerParameters that WorkManager supplies when it instantiates the
 * worker.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActualizeRemoteConfigsWorker_AssistedFactory_Impl implements ActualizeRemoteConfigsWorker_AssistedFactory {
  @Override
  public final ActualizeRemoteConfigsWorker create(Context context, WorkerParameters workerParams) {
    throw null;
  }
}
