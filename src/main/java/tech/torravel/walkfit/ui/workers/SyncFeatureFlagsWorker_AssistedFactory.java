package tech.torravel.walkfit.ui.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Lets HiltWorkerFactory build SyncFeatureFlagsWorker from the Context and WorkerParameters that
 * WorkManager supplies.
 */
@AssistedFactory
public interface SyncFeatureFlagsWorker_AssistedFactory extends WorkerAssistedFactory<SyncFeatureFlagsWorker> {
}
