/*
 * Implements the DownloadAwardsAnimationsWorker assisted factory, whose create method receives the
 * Context and WorkerParameters that WorkManager supplies when it starts the worker.
 */
package tech.torravel.walkfit.domain_impl.awards.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadAwardsAnimationsWorker_AssistedFactory_Impl implements DownloadAwardsAnimationsWorker_AssistedFactory {
  @Override
  public DownloadAwardsAnimationsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
