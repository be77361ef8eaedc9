/*
 * Background worker that runs the update-if-needed interactor, so stored recommended goals can
 * move on to today's plan stage without the app in front.
 */
package tech.torravel.walkfit.domain_impl.personal_plan.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.personal_plan.interactors.UpdateCurrentPersonalPlanGoalsIfNeedInteractor

@HiltWorker
class UpdatePersonalPlanGoalsIfNeedWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val updateCurrentPersonalPlanGoalsIfNeedInteractor: UpdateCurrentPersonalPlanGoalsIfNeedInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = withRetry(3) {
        // The interactor also returns normally when it exits early without changing anything, so
        // the work reports success in those cases too.
        updateCurrentPersonalPlanGoalsIfNeedInteractor()
        Result.success()
    }

    companion object
}
