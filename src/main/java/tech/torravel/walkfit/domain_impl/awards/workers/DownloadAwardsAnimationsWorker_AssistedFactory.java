/*
 * Declares the assisted factory through which Hilt's WorkManager integration builds
 * DownloadAwardsAnimationsWorker from a Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.awards.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadAwardsAnimationsWorker_AssistedFactory extends WorkerAssistedFactory<DownloadAwardsAnimationsWorker> {
}
