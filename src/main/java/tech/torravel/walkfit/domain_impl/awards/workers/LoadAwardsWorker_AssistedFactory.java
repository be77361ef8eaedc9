/*
 * Declares the assisted factory through which Hilt's WorkManager integration builds
 * LoadAwardsWorker.
 */
package tech.torravel.walkfit.domain_impl.awards.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LoadAwardsWorker_AssistedFactory extends WorkerAssistedFactory<LoadAwardsWorker> {
}
