/*
 * Implements the assisted factory interface for SendPersonalPlanGoalsWorker, supplying its create
 * method, which takes the application Context and the WorkerParameters that WorkManager hands
 * over.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendPersonalPlanGoalsWorker_AssistedFactory_Impl implements SendPersonalPlanGoalsWorker_AssistedFactory {
    @Override
    public final SendPersonalPlanGoalsWorker create(Context appContext, WorkerParameters params) {
        throw null;
    }
}
