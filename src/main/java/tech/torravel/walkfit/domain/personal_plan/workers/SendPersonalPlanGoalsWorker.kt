package tech.torravel.walkfit.domain.personal_plan.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import errorreporting.ErrorReporter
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
                sendPersonalPlanGoalsInteractor.send(it)
                Result.success()
            } ?: run {
                Result.failure()
            }
        } catch (throwable: Exception) {
            ErrorReporter.errorHandler?.invoke(throwable)

            // Up to five retries after exceptions, so at most six runs in total.
            if (runAttemptCount < 5) Result.retry()
            else Result.failure()
        }
    }
}
