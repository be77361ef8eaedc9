/*
 * Dagger-generated implementation of LoadDailyGoalsWorker_AssistedFactory; create receives the
 * Context and WorkerParameters from WorkManager as assisted arguments, and the remaining
 * dependencies come from the graph.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoadDailyGoalsWorker_AssistedFactory_Impl implements LoadDailyGoalsWorker_AssistedFactory {
  @Override
  public final LoadDailyGoalsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
