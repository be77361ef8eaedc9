/*
 * Implements OpenWearAppInPlayStoreWorker's assisted factory, whose create method receives the
 * Context and WorkerParameters that WorkManager supplies for each run.
 */
package tech.torravel.walkfit.workers.wear;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OpenWearAppInPlayStoreWorker_AssistedFactory_Impl implements OpenWearAppInPlayStoreWorker_AssistedFactory {
  @Override
  public OpenWearAppInPlayStoreWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
