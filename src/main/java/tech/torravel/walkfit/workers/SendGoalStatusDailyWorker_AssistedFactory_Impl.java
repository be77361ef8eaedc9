/*
 * Implements the SendGoalStatusDailyWorker assisted factory, whose create call receives the
 * Context and WorkerParameters that WorkManager supplies for each worker it builds.
 */
package tech.torravel.walkfit.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendGoalStatusDailyWorker_AssistedFactory_Impl implements SendGoalStatusDailyWorker_AssistedFactory {
    @Override
    public final SendGoalStatusDailyWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
