/*
 * Dagger's implementation of SendDailyGoalsWorker_AssistedFactory; its single create method takes
 * the Context and WorkerParameters and declares a SendDailyGoalsWorker result.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendDailyGoalsWorker_AssistedFactory_Impl implements SendDailyGoalsWorker_AssistedFactory {
  @Override
  public SendDailyGoalsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
