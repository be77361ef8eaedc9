/*
 * Declares the assisted factory through which Hilt's WorkManager integration builds
 * SendAwardWorker.
 */
package tech.torravel.walkfit.domain_impl.awards.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendAwardWorker_AssistedFactory extends WorkerAssistedFactory<SendAwardWorker> {
}
