/*
 * Assisted factory that lets Hilt construct SyncHistoryDailyGoalIntradaysWorker from WorkManager's
 * Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncHistoryDailyGoalIntradaysWorker_AssistedFactory extends WorkerAssistedFactory<SyncHistoryDailyGoalIntradaysWorker> {
}
