/*
 * Background worker that calls the injected send-goal-status interactor once per execution and
 * then reports success.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.daily_goals.interactors.SendGoalStatusDailyIfNeedInteractor

@HiltWorker
class SendGoalStatusDailyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendGoalStatusDailyIfNeedInteractor: SendGoalStatusDailyIfNeedInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        sendGoalStatusDailyIfNeedInteractor()

        // Success is returned whenever the interactor call returns, whatever it did; an exception
        // from it leaves execute before this line.
        return Result.success()
    }

    companion object
}
