/*
 * Schedules a one-off upload of daily goals for a given start date at a random time in the early
 * hours of the next day. The upload requires a network connection and backs off exponentially on
 * retry. A per-date unique work name and the in-memory last date stop repeat scheduling.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueDailySendDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SendDailyGoalsWorker
import javax.inject.Inject

@Bound
class EnqueueDailySendDailyGoalsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueDailySendDailyGoalsInteractor {

    /**
     * Lives only as long as this instance, so a new instance or process can enqueue the same date
     * again; the unique work name still blocks the duplicate.
     */
    private var lastDate: LocalDate? = null

    override fun enqueue(date: LocalDate) {
        if (date != lastDate) {
            // Random time tomorrow between 01:00 and 08:59
            val firstRangeEnd = (1..8).random()
            val secondRangeEnd = (0..59).random()
            // The time is built from today's date, not the date argument. For example, a call at
            // 22:30 that draws 3 and 15 gives a delay of 4 h 45 min.
            val scheduledTime = LocalDate.now()
                .plusDays(1L)
                .atTime(firstRangeEnd, secondRangeEnd)
            val initialDelay = Duration.between(LocalDateTime.now(), scheduledTime)
            val dateString = date.toString()
            // The date reaches the worker as a LocalDate.toString value, in ISO yyyy-MM-dd form.
            val inputData = workDataOf("goals_start_date" to dateString)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val sendStepsDailyGoalsRequest = OneTimeWorkRequestBuilder<SendDailyGoalsWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .setInitialDelay(initialDelay)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.HOURS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                "send_daily_goals_$dateString",
                ExistingWorkPolicy.KEEP,
                sendStepsDailyGoalsRequest,
            )
            // Recorded only after enqueueing, so the next call with the same date skips all the
            // work above.
            lastDate = date
        }
    }
}
