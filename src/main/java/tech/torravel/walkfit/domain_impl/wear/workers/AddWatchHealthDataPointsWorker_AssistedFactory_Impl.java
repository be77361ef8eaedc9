/*
 * Dagger implementation of the assisted factory that the worker map entry hands out for
 * AddWatchHealthDataPointsWorker.
 */
package tech.torravel.walkfit.domain_impl.wear.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddWatchHealthDataPointsWorker_AssistedFactory_Impl implements AddWatchHealthDataPointsWorker_AssistedFactory {
  /**
   * Context and WorkerParameters come from the caller on each creation, not from the graph.
   */
  @Override
  public final AddWatchHealthDataPointsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
