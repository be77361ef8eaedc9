/*
 * Assisted-injection factory type through which Hilt's worker factory builds SendUserGoalsWorker
 * instances.
 */
package tech.torravel.walkfit.domain_impl.user.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendUserGoalsWorker_AssistedFactory extends WorkerAssistedFactory<SendUserGoalsWorker> {}
