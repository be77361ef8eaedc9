/*
 * Dagger implementation of the UpdateHistoryActivitiesWorker assisted factory. Its create method
 * takes the Context and WorkerParameters that WorkManager passes at start.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpdateHistoryActivitiesWorker_AssistedFactory_Impl implements UpdateHistoryActivitiesWorker_AssistedFactory {
  @Override
  public UpdateHistoryActivitiesWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
