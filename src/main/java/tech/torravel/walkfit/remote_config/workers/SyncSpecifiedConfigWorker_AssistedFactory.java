/*
 * Assisted factory contract through which Hilt's WorkManager integration creates
 * SyncSpecifiedConfigWorker from a Context and WorkerParameters.
 */
package tech.torravel.walkfit.remote_config.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncSpecifiedConfigWorker_AssistedFactory extends WorkerAssistedFactory<SyncSpecifiedConfigWorker> {
}
