/*
 * Background job that turns the streak_end_date input into a rest-day record and hands it to the
 * sending interactor. Unlike the streak worker, it reads only the end date, so no start date key
 * is needed.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.SendStreakRestDayInteractor
import tech.torravel.walkfit.models.streaks.StreakRestDay

@HiltWorker
class SendStreakRestDayWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendStreakRestDayInteractor: SendStreakRestDayInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = runCoroutineWork(5) {
        // Without the end date there is nothing to send, so a missing key fails the job at once
        // rather than succeeding.
        val endDateString = inputData.getString("streak_end_date") ?: return@runCoroutineWork Result.failure()
        val endDate = LocalDate.parse(endDateString)

        sendStreakRestDayInteractor.send(StreakRestDay(endDate, isSynced = false))

        Result.success()
    }

    companion object
}
