/*
 * Schedules a one-off background job that adds the initial daily goal splits. It runs once a
 * network connection is available and retries with linear backoff. A fixed unique work name keeps
 * at most one pending copy of the job.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueAddInitialDailyGoalSplitsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.AddInitialDailyGoalSplitsWorker
import javax.inject.Inject

@Bound
class EnqueueAddInitialDailyGoalSplitsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueAddInitialDailyGoalSplitsInteractor {

    override fun invoke() {
        // The worker will not start until the device has a connected network, however long that
        // takes.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // With linear backoff and a 10-minute base, each retry the worker requests waits 10
        // minutes times the attempt count: 10, then 20, then 30 minutes.
        val addInitialDailyGoalSplitsRequest = OneTimeWorkRequestBuilder<AddInitialDailyGoalSplitsWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10L,
                TimeUnit.MINUTES,
            ).build()
        // KEEP makes a repeated call a no-op while a job under this name is still pending or
        // running, so callers may invoke this freely without creating duplicates.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "add_initial_daily_goal_Splits",
            ExistingWorkPolicy.KEEP,
            addInitialDailyGoalSplitsRequest,
        )
    }
}
