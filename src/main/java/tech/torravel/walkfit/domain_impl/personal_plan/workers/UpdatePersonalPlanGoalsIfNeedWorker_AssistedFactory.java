/*
 * Declares the Dagger assisted factory type through which Hilt's WorkManager integration creates
 * UpdatePersonalPlanGoalsIfNeedWorker instances.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdatePersonalPlanGoalsIfNeedWorker_AssistedFactory extends WorkerAssistedFactory<UpdatePersonalPlanGoalsIfNeedWorker> {
}
