/*
 * Assisted factory that builds the worker sending unsynced streak rest days from WorkManager's
 * per-run arguments.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendNotSyncedStreakRestDaysWorker_AssistedFactory extends WorkerAssistedFactory<SendNotSyncedStreakRestDaysWorker> {
}
