/*
 * Dagger-generated implementation of the worker's assisted factory; create receives the runtime
 * Context and WorkerParameters that are passed when a StartPedometerServiceWorker is built.
 */
package tech.torravel.walkfit.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StartPedometerServiceWorker_AssistedFactory_Impl implements StartPedometerServiceWorker_AssistedFactory {
  @Override
  public StartPedometerServiceWorker create(Context context, WorkerParameters params) {
    throw null;
  }
}
