/*
 * Schedules upload of one daily-goal streak span by SendDailyGoalStreakWorker after a given delay
 * and once the network is up. The start and end dates travel as ISO-8601 strings in the input
 * data. The start date also forms the unique work name, so each streak start has its own job slot.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendDailyGoalStreakInteractor
import tech.torravel.walkfit.domain_impl.streaks.workers.SendDailyGoalStreakWorker

@Bound
class EnqueueSendDailyGoalStreakInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSendDailyGoalStreakInteractor {
    override fun enqueue(
        streakStartDate: LocalDate,
        streakEndDate: LocalDate,
        startDelay: Duration,
    ) {
        // LocalDate.toString gives yyyy-MM-dd, and that same text goes into both the input data
        // and the work name.
        val startDateString = streakStartDate.toString()
        val endDateString = streakEndDate.toString()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val data = Data.Builder().apply {
            // The keys are plain strings, so anything reading this input must use these exact
            // names.
            put("streak_start_date", startDateString)
            put("streak_end_date", endDateString)
        }.build()

        val request = OneTimeWorkRequestBuilder<SendDailyGoalStreakWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .setInitialDelay(startDelay)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1L,
                TimeUnit.HOURS,
            )
            .build()
        // %s is filled with the start date. Re-enqueuing a streak with the same start but a later
        // end replaces the older job, while streaks with different starts run side by side.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            SEND_DAILY_GOAL_STREAK_WORK_NAME_BASE.format(startDateString),
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    private companion object {
        private const val SEND_DAILY_GOAL_STREAK_WORK_NAME_BASE = "send_daily_goal_streak_%s"
    }
}
