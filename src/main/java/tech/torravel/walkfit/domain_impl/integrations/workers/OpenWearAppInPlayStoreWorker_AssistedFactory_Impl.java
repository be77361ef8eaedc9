/*
 * Dagger's implementation of the worker's assisted factory. The create method receives the context
 * and WorkerParameters that WorkManager hands over for a single run of the worker.
 */
package tech.torravel.walkfit.domain_impl.integrations.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OpenWearAppInPlayStoreWorker_AssistedFactory_Impl implements
    OpenWearAppInPlayStoreWorker_AssistedFactory {
  @Override
  public final OpenWearAppInPlayStoreWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
