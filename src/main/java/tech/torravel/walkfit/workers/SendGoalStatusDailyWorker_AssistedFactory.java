/*
 * Assisted factory type through which Hilt's WorkManager support creates SendGoalStatusDailyWorker
 * instances.
 */
package tech.torravel.walkfit.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendGoalStatusDailyWorker_AssistedFactory extends WorkerAssistedFactory<SendGoalStatusDailyWorker> {
}
