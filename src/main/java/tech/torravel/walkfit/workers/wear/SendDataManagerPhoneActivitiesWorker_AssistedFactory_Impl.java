/*
 * Implements the SendDataManagerPhoneActivitiesWorker assisted factory, whose create call receives
 * the Context and WorkerParameters that WorkManager supplies for each worker it asks this factory
 * to build.
 */
package tech.torravel.walkfit.workers.wear;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendDataManagerPhoneActivitiesWorker_AssistedFactory_Impl implements SendDataManagerPhoneActivitiesWorker_AssistedFactory {
    @Override
    public final SendDataManagerPhoneActivitiesWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
