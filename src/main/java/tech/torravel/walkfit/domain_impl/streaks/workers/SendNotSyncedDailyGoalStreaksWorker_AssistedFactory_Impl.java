/*
 * Implements the assisted factory for the worker sending unsynced daily-goal streaks; create
 * receives the per-run Context and WorkerParameters that the graph does not bind.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendNotSyncedDailyGoalStreaksWorker_AssistedFactory_Impl implements SendNotSyncedDailyGoalStreaksWorker_AssistedFactory {
    @Override
    public final SendNotSyncedDailyGoalStreaksWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
