/*
 * Dagger's implementation of LoadHistoryActivitiesWorker_AssistedFactory. The worker's Hilt module
 * binds that factory interface into the worker map.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoadHistoryActivitiesWorker_AssistedFactory_Impl implements LoadHistoryActivitiesWorker_AssistedFactory {

    /**
     * WorkManager passes the context and parameters for each run. The worker's other constructor
     * dependencies come from the component.
     */
    @Override
    public final LoadHistoryActivitiesWorker create(Context context, WorkerParameters parameters) {
        throw null;
    }
}
