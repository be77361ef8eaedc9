package tech.torravel.walkfit.domain_impl.streaks.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build SendStreakRestDayWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface SendStreakRestDayWorker_AssistedFactory extends WorkerAssistedFactory<SendStreakRestDayWorker> {
}
