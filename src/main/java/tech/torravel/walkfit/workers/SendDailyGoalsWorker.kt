/*
 * Sends the daily goals as a WorkManager coroutine job and reports success once the interactor
 * returns.
 */
package tech.torravel.walkfit.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendDailyGoalsInteractor

class SendDailyGoalsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val sendDailyGoalsInteractor: SendDailyGoalsInteractor,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Any exception is not caught here and leaves doWork, so this worker never asks for a
        // retry itself.
        sendDailyGoalsInteractor.execute()
        return Result.success()
    }

}
