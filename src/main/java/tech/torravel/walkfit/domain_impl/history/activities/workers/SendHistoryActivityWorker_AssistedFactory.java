/*
 * Assisted-injection factory interface for SendHistoryActivityWorker. Its create(Context,
 * WorkerParameters) comes from WorkerAssistedFactory.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendHistoryActivityWorker_AssistedFactory extends WorkerAssistedFactory<SendHistoryActivityWorker> {
}
