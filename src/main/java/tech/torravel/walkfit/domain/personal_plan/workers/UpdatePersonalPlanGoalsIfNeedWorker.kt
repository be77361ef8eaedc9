/*
 * Runs a background job that has the interactor update the current personal plan goals if needed.
 * The call runs on the IO dispatcher, and success is reported once it returns. Any Exception is
 * logged and retried while fewer than five attempts have run.
 */
package tech.torravel.walkfit.domain.personal_plan.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.personal_plan.interactors.UpdateCurrentPersonalPlanGoalsIfNeedInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdatePersonalPlanGoalsIfNeedWorker(
    appContext: Context,
    params: WorkerParameters,
    private val updateCurrentPersonalPlanGoalsIfNeedInteractor: UpdateCurrentPersonalPlanGoalsIfNeedInteractor
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            // Switches the update from CoroutineWorker's default dispatcher to IO and suspends
            // doWork until it finishes, so an exception thrown inside still reaches the catch
            // below.
            withContext(Dispatchers.IO) {
                updateCurrentPersonalPlanGoalsIfNeedInteractor.updateIfNeed()
            }
            Result.success()
        } catch (throwable: Exception) {
            GlobalExceptionLogger.log(throwable)

            // With runAttemptCount starting at 0, a sixth failing run returns failure.
            if (runAttemptCount < 5) Result.retry()
            else Result.failure()
        }
    }
}
