/*
 * Assisted factory through which Hilt's WorkManager integration builds
 * AddWatchExerciseActivitiesToDataManagerWorker from the runtime Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AddWatchExerciseActivitiesToDataManagerWorker_AssistedFactory extends WorkerAssistedFactory<AddWatchExerciseActivitiesToDataManagerWorker> {
}
