package tech.torravel.walkfit.domain_impl.personal_plan.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.personal_plan.interactors.SendPersonalPlanGoalsInteractor

@HiltWorker
class SendPersonalPlanGoalsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendPersonalPlanGoalsInteractor: SendPersonalPlanGoalsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * Sends the goals for the start date given in the work input, using the send interactor inside
     * withRetry with a count of 3.
     */
    override suspend fun execute(): Result = withRetry(3) {
        val startDate = inputData.getString(GOALS_START_DATE)
        // A missing start date fails the work without calling the interactor, so whoever enqueues
        // it must set GOALS_START_DATE.
        if (startDate == null) {
            Result.failure()
        } else {
            sendPersonalPlanGoalsInteractor.sendGoals(startDate)
            Result.success()
        }
    }

    companion object {
        /**
         * The input data key under which the enqueuing code stores the start date as a String.
         */
        const val GOALS_START_DATE = "goals_start_date"
    }
}
