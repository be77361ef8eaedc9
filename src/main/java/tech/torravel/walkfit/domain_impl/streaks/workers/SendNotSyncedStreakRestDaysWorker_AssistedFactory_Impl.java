/*
 * Implements the assisted factory for the worker sending unsynced streak rest days, taking the
 * run's Context and WorkerParameters supplied by WorkManager.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendNotSyncedStreakRestDaysWorker_AssistedFactory_Impl implements SendNotSyncedStreakRestDaysWorker_AssistedFactory {
    @Override
    public final SendNotSyncedStreakRestDaysWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
