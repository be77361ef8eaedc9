/*
 * Assisted factory contract for RequestWearOsAppHealthCheckWorker, implemented by Dagger and bound
 * by the HiltModule.
 */
package tech.torravel.walkfit.domain_impl.wear.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface RequestWearOsAppHealthCheckWorker_AssistedFactory extends WorkerAssistedFactory<RequestWearOsAppHealthCheckWorker> {
}
