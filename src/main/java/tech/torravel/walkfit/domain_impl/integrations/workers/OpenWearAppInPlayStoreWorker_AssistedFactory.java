/*
 * Hilt assisted factory that WorkManager's Hilt worker factory calls, with a context and worker
 * parameters, to create OpenWearAppInPlayStoreWorker.
 */
package tech.torravel.walkfit.domain_impl.integrations.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OpenWearAppInPlayStoreWorker_AssistedFactory
    extends WorkerAssistedFactory<OpenWearAppInPlayStoreWorker> {
}
