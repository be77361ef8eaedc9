/*
 * Implements the rest-days loading worker's assisted factory, taking the run's Context and
 * WorkerParameters that only WorkManager can supply.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoadStreakRestDaysWorker_AssistedFactory_Impl implements LoadStreakRestDaysWorker_AssistedFactory {
    @Override
    public final LoadStreakRestDaysWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
