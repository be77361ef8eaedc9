/*
 * Background job that reads every stored daily-goal streak and forwards the whole list to the
 * sending interactor in one call. The read must finish before the send, and both interactors are
 * injected by Hilt.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.GetAllDailyGoalStreaksInteractor
import tech.torravel.walkfit.domain.streaks.interactors.SendDailyGoalStreaksInteractor

@HiltWorker
class SendCurrentDailyGoalStreaksWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendDailyGoalStreaksInteractor: SendDailyGoalStreaksInteractor,
    private val getAllDailyGoalStreaksInteractor: GetAllDailyGoalStreaksInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = runCoroutineWork(5) {
        val streaks = getAllDailyGoalStreaksInteractor.getAll()
        // An empty list skips the send entirely, so no request is made when there are no streaks,
        // yet the job still reports success.
        if (streaks.isNotEmpty()) {
            sendDailyGoalStreaksInteractor.send(streaks)
        }
        Result.success()
    }

    companion object
}
