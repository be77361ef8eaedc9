/*
 * Assisted factory through which Hilt's WorkManager integration builds
 * UpdateHistoryActivitiesWorker from the runtime Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateHistoryActivitiesWorker_AssistedFactory extends WorkerAssistedFactory<UpdateHistoryActivitiesWorker> {
}
