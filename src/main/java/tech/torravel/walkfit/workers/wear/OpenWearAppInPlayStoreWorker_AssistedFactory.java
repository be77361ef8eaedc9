package tech.torravel.walkfit.workers.wear;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build OpenWearAppInPlayStoreWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface OpenWearAppInPlayStoreWorker_AssistedFactory extends WorkerAssistedFactory<OpenWearAppInPlayStoreWorker> {
}
