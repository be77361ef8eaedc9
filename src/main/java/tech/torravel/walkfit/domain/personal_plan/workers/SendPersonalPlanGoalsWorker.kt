/*
 * Sends personal plan goals in a background job, using the start date stored in the worker's input
 * data under "goals_start_date". A missing date fails the work without a retry. An Exception
 * thrown while sending is logged and retried up to five times.
 */
package tech.torravel.walkfit.domain.personal_plan.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.personal_plan.interactors.SendPersonalPlanGoalsInteractor

class SendPersonalPlanGoalsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val sendPersonalPlanGoalsInteractor: SendPersonalPlanGoalsInteractor
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            val goalsStartDate = inputData.getString("goals_start_date")
            goalsStartDate?.let {
                sendPersonalPlanGoalsInteractor.sendGoals(it)
                Result.success()
            } ?: run {
                Result.failure()
            }
        } catch (throwable: Exception) {
            GlobalExceptionLogger.log(throwable)

            // Retries are allowed while runAttemptCount is 0 to 4, and the run after the fifth
            // retry fails for good.
            if (runAttemptCount < 5) Result.retry()
            else Result.failure()
        }
    }
}
