/*
 * Dagger's implementation of AddInitialDailyGoalSplitsWorker_AssistedFactory; its single create
 * method takes the Context and WorkerParameters and declares an AddInitialDailyGoalSplitsWorker
 * result.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddInitialDailyGoalSplitsWorker_AssistedFactory_Impl implements AddInitialDailyGoalSplitsWorker_AssistedFactory {
  @Override
  public AddInitialDailyGoalSplitsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
