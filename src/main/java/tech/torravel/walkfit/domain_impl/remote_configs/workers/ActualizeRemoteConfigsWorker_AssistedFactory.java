/*
 * Declares the assisted factory through which Hilt builds ActualizeRemoteConfigsWorker from a
 * Context and WorkerParameters at creation time.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ActualizeRemoteConfigsWorker_AssistedFactory extends WorkerAssistedFactory<ActualizeRemoteConfigsWorker> {
}
