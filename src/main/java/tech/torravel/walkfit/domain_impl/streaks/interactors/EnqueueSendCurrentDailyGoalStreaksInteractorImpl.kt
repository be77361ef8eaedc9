/*
 * Schedules one upload of the current daily-goal streaks by SendCurrentDailyGoalStreaksWorker,
 * which runs only with a network connection. The fixed unique work name keeps a single such job
 * queued, and each new call replaces the earlier one.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendCurrentDailyGoalStreaksInteractor
import tech.torravel.walkfit.domain_impl.streaks.workers.SendCurrentDailyGoalStreaksWorker

@Bound
class EnqueueSendCurrentDailyGoalStreaksInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSendCurrentDailyGoalStreaksInteractor {
    override fun invoke() {
        // The worker starts only once a connected network exists, and until then the request stays
        // enqueued.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<SendCurrentDailyGoalStreaksWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1L,
                TimeUnit.HOURS,
            )
            .build()
        // Under REPLACE, a call made while an earlier job is still waiting for the network cancels
        // that job, so only the newest request runs.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            SEND_DAILY_GOAL_STREAKS_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    private companion object {
        private const val SEND_DAILY_GOAL_STREAKS_WORK_NAME = "send_current_daily_goal_streaks"
    }
}
