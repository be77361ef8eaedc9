/*
 * Assisted factory that Hilt's WorkManager integration calls to build ValidatePurchasesWorker from
 * a Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface ValidatePurchasesWorker_AssistedFactory extends WorkerAssistedFactory<ValidatePurchasesWorker> {
}
