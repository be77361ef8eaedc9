/*
 * Runs the daily-goals load as a WorkManager coroutine job and turns its outcome into a
 * WorkManager result. A thrown exception is reported to the shared error handler, then the job is
 * retried a limited number of times before it is marked failed.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import errors.ErrorHandler
import tech.torravel.walkfit.domain.history.daily_goals.interactors.LoadDailyGoalsInteractor

class LoadDailyGoalsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val loadDailyGoalsInteractor: LoadDailyGoalsInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            loadDailyGoalsInteractor.execute()
            Result.success()
        } catch (e: Exception) {
            // The safe call skips reporting when no error callback is set, but the retry decision
            // below is still made.
            ErrorHandler.onError?.invoke(e)
            // Give up after five attempts
            if (runAttemptCount < 5) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

}
