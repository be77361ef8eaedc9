/*
 * Runs a background job that asks the interactor to load personal plan goals and reports success
 * once that call returns. Any Exception is logged, and the work then retries or fails depending on
 * the attempt count.
 */
package tech.torravel.walkfit.domain.personal_plan.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.personal_plan.interactors.LoadPersonalPlanGoalsInteractor

class LoadPersonalPlanGoalsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val loadPersonalPlanGoalsInteractor: LoadPersonalPlanGoalsInteractor
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            loadPersonalPlanGoalsInteractor.loadGoals()
            Result.success()
        } catch (throwable: Exception) {
            GlobalExceptionLogger.log(throwable)

            // runAttemptCount is 0 on the first run, so runs 0 to 4 retry and a failing sixth run
            // ends the work.
            if (runAttemptCount < 5) Result.retry()
            else Result.failure()
        }
    }
}
