/*
 * Dagger's implementation of AddStreakRestDayIfNeedIWorker_AssistedFactory; its single create
 * method takes the Context and WorkerParameters and declares an AddStreakRestDayIfNeedIWorker
 * result.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddStreakRestDayIfNeedIWorker_AssistedFactory_Impl implements AddStreakRestDayIfNeedIWorker_AssistedFactory {
  @Override
  public AddStreakRestDayIfNeedIWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
