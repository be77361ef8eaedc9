/*
 * Schedules upload of a streak rest day by SendStreakRestDayWorker after a delay and once the
 * network is connected. The rest day's date is passed as the input "streak_end_date" and also keys
 * the unique work name, giving one job per date.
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendStreakRestDayInteractor
import tech.torravel.walkfit.domain_impl.streaks.workers.SendStreakRestDayWorker
import tech.torravel.walkfit.models.streaks.StreakRestDay

@Bound
class EnqueueSendStreakRestDayInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSendStreakRestDayInteractor {
    override fun enqueue(
        streakRestDay: StreakRestDay,
        duration: Duration,
    ) {
        // The date, in yyyy-MM-dd form, is the only input the worker receives.
        val endDateString = streakRestDay.date.toString()
        val data = Data.Builder().apply {
            put("streak_end_date", endDateString)
        }.build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<SendStreakRestDayWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .setInitialDelay(duration)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1L,
                TimeUnit.HOURS,
            )
            .build()

        // Enqueuing the same date again replaces the pending job for that date. Different dates
        // get separate names and do not affect each other.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            SEND_STREAK_REST_DAY_WORK_NAME_BASE.format(endDateString),
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    private companion object {
        private const val SEND_STREAK_REST_DAY_WORK_NAME_BASE = "send_streak_rest_day_%s"
    }
}
