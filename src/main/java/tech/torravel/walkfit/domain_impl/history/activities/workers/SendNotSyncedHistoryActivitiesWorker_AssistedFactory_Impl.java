/*
 * Dagger implementation of the SendNotSyncedHistoryActivitiesWorker assisted factory. Its create
 * method takes the Context and WorkerParameters that WorkManager passes at start.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendNotSyncedHistoryActivitiesWorker_AssistedFactory_Impl implements SendNotSyncedHistoryActivitiesWorker_AssistedFactory {
  @Override
  public SendNotSyncedHistoryActivitiesWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
