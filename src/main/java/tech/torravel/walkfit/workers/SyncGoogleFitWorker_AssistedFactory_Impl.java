/*
 * Implements the SyncGoogleFitWorker assisted factory, whose create call receives the Context and
 * WorkerParameters that WorkManager supplies for each worker.
 */
package tech.torravel.walkfit.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncGoogleFitWorker_AssistedFactory_Impl implements SyncGoogleFitWorker_AssistedFactory {
    @Override
    public final SyncGoogleFitWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
