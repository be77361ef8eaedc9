/*
 * Background job that rebuilds one daily-goal streak from two date strings in its input data and
 * sends it as a single-element list. Callers must enqueue it with both streak_start_date and
 * streak_end_date set.
 */
package tech.torravel.walkfit.domain_impl.streaks.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import tech.torravel.walkfit.core.extensions.runCoroutineWork
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.streaks.interactors.SendDailyGoalStreaksInteractor
import tech.torravel.walkfit.models.streaks.DailyGoalStreak

@HiltWorker
class SendDailyGoalStreakWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendDailyGoalStreaksInteractor: SendDailyGoalStreaksInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result = runCoroutineWork(5) {
        // A missing key makes getString return null, which ends the job with failure, so
        // WorkManager will not retry it.
        val startDateString = inputData.getString("streak_start_date") ?: return@runCoroutineWork Result.failure()
        val endDateString = inputData.getString("streak_end_date") ?: return@runCoroutineWork Result.failure()

        // LocalDate.parse expects ISO-8601 year-month-day text and throws DateTimeParseException
        // for any other form.
        val startDate = LocalDate.parse(startDateString)
        val endDate = LocalDate.parse(endDateString)

        // The streak is wrapped in listOf because the interactor takes a list, the same one the
        // all-streaks worker sends.
        val streak = DailyGoalStreak(startDate, endDate, (ChronoUnit.DAYS.between(startDate, endDate) + 1).toInt(), isSynced = false)
        sendDailyGoalStreaksInteractor.send(listOf(streak))

        Result.success()
    }

    companion object
}
