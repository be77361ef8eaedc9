package tech.torravel.walkfit.domain.personal_plan.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import errorreporting.ErrorReporter
import tech.torravel.walkfit.domain.personal_plan.interactors.LoadPersonalPlanGoalsInteractor

class LoadPersonalPlanGoalsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val loadPersonalPlanGoalsInteractor: LoadPersonalPlanGoalsInteractor
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            loadPersonalPlanGoalsInteractor.repository.loadGoals()
            Result.success()
        } catch (throwable: Exception) {
            // The error is reported on every failed run, including runs that will be retried.
            ErrorReporter.errorHandler?.invoke(throwable)

            // runAttemptCount starts at 0, so runs 0 to 4 retry and the sixth run fails for good.
            if (runAttemptCount < 5) Result.retry()
            else Result.failure()
        }
    }
}
