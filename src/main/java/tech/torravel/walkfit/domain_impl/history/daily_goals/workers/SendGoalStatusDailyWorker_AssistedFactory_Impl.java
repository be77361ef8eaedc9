/*
 * Dagger-generated implementation of SendGoalStatusDailyWorker_AssistedFactory; WorkManager's
 * Context and WorkerParameters are passed to create as assisted values, while the other
 * dependencies come from Dagger.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendGoalStatusDailyWorker_AssistedFactory_Impl implements SendGoalStatusDailyWorker_AssistedFactory {
  @Override
  public final SendGoalStatusDailyWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
