/*
 * Assisted factory type through which Hilt's WorkManager support creates SyncGoogleFitWorker
 * instances.
 */
package tech.torravel.walkfit.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncGoogleFitWorker_AssistedFactory extends WorkerAssistedFactory<SyncGoogleFitWorker> {
}
