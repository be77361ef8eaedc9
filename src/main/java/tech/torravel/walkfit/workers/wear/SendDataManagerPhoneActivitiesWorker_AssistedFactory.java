/*
 * Assisted factory type through which Hilt's WorkManager support creates
 * SendDataManagerPhoneActivitiesWorker instances from a Context and WorkerParameters.
 */
package tech.torravel.walkfit.workers.wear;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendDataManagerPhoneActivitiesWorker_AssistedFactory extends WorkerAssistedFactory<SendDataManagerPhoneActivitiesWorker> {
}
