/*
 * Schedules one run of SendNotSyncedDailyGoalStreaksWorker after a delay, waiting for network
 * connectivity and retrying with exponential backoff from a one-hour base. All requests share one
 * unique name, so each call replaces whichever run is still pending.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueSendNotSyncedDailyGoalStreaks
import tech.torravel.walkfit.domain_impl.streaks.workers.SendNotSyncedDailyGoalStreaksWorker

@Bound
class EnqueueSendNotSyncedDailyGoalStreaksImpl @Inject constructor(
    @param:ApplicationContext val context: Context
) : EnqueueSendNotSyncedDailyGoalStreaks {

    /**
     * Unlike the rest-day job, this request carries no input data.
     */
    fun enqueue(startDelay: Duration) {
        val requestConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequestBuilder<SendNotSyncedDailyGoalStreaksWorker>()
            .setConstraints(requestConstraints)
            .setInitialDelay(startDelay)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.HOURS
            )
            .build()

        // Calling again before the job runs restarts the delay, because REPLACE drops the earlier
        // request.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "send_daily_goal_streaks",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

}
