/*
 * Implements the assisted factory interface for UpdatePersonalPlanGoalsIfNeedWorker, supplying its
 * create method, which takes the application Context and the WorkerParameters that WorkManager
 * hands over.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpdatePersonalPlanGoalsIfNeedWorker_AssistedFactory_Impl implements UpdatePersonalPlanGoalsIfNeedWorker_AssistedFactory {
    @Override
    public final UpdatePersonalPlanGoalsIfNeedWorker create(Context appContext, WorkerParameters params) {
        throw null;
    }
}
