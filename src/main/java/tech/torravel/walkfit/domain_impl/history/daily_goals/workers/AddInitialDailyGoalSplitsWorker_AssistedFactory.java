package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build AddInitialDailyGoalSplitsWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface AddInitialDailyGoalSplitsWorker_AssistedFactory extends WorkerAssistedFactory<AddInitialDailyGoalSplitsWorker> {
}
