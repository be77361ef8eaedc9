package tech.torravel.walkfit.domain_impl.streaks.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build AddStreakRestDayIfNeedIWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface AddStreakRestDayIfNeedIWorker_AssistedFactory extends WorkerAssistedFactory<AddStreakRestDayIfNeedIWorker> {
}
