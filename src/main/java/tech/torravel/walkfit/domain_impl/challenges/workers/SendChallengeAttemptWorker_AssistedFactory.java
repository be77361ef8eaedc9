/*
 * Dagger assisted factory that Hilt's WorkManager support uses to create
 * SendChallengeAttemptWorker instances.
 */
package tech.torravel.walkfit.domain_impl.challenges.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendChallengeAttemptWorker_AssistedFactory extends WorkerAssistedFactory<SendChallengeAttemptWorker> {
}
