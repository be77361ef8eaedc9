/*
 * Assisted factory through which Hilt's WorkManager support builds PreloadWorkoutImagesWorker from
 * an app context and worker parameters.
 */
package tech.torravel.walkfit.domain_impl.workout.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PreloadWorkoutImagesWorker_AssistedFactory extends WorkerAssistedFactory<PreloadWorkoutImagesWorker> {
}
