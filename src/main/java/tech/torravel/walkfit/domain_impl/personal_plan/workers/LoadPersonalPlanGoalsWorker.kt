/*
 * Runs in the background to load the personal plan goals through the load interactor. WorkManager
 * supplies the context and parameters, and Hilt injects the interactor.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.personal_plan.interactors.LoadPersonalPlanGoalsInteractor

@HiltWorker
class LoadPersonalPlanGoalsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val loadPersonalPlanGoalsInteractor: LoadPersonalPlanGoalsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * The work is wrapped in withRetry with a count of 3. Success is returned only once loadGoals
     * has returned.
     */
    override suspend fun execute(): Result = withRetry(3) {
        loadPersonalPlanGoalsInteractor.loadGoals()
        Result.success()
    }

    companion object
}
