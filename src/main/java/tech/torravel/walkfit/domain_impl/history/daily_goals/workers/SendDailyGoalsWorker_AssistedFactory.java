package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build SendDailyGoalsWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface SendDailyGoalsWorker_AssistedFactory extends WorkerAssistedFactory<SendDailyGoalsWorker> {
}
