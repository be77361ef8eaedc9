/*
 * Assisted factory through which Hilt's WorkManager integration builds LoadIntegrationsWorker from
 * a runtime Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.integrations.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LoadIntegrationsWorker_AssistedFactory extends WorkerAssistedFactory<LoadIntegrationsWorker> {
}
