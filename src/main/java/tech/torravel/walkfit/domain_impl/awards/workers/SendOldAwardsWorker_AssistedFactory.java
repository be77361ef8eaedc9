package tech.torravel.walkfit.domain_impl.awards.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build SendOldAwardsWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface SendOldAwardsWorker_AssistedFactory extends WorkerAssistedFactory<SendOldAwardsWorker> {
}
