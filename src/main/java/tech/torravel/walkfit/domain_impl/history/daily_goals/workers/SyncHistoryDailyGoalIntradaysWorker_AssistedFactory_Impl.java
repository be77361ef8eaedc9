/*
 * Dagger-generated implementation of SyncHistoryDailyGoalIntradaysWorker_AssistedFactory; create
 * takes the WorkManager-provided Context and WorkerParameters as assisted arguments and combines
 * them with graph-provided dependencies for the worker.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncHistoryDailyGoalIntradaysWorker_AssistedFactory_Impl implements SyncHistoryDailyGoalIntradaysWorker_AssistedFactory {
  @Override
  public final SyncHistoryDailyGoalIntradaysWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
