/*
 * Schedules a one-time WorkManager job that runs SyncHistoryDailyGoalIntradaysWorker once the
 * device is connected. Each call builds the network constraint, packs the send strategy and the
 * trigger's key as input data, and enqueues the request under one fixed unique name.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.EnqueueSyncHistoryDailyGoalIntradaysInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SyncHistoryDailyGoalIntradaysWorker

@Bound
class EnqueueSyncHistoryDailyGoalIntradaysInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSyncHistoryDailyGoalIntradaysInteractor {

    override fun enqueueSync(trigger: SendIntradayTrigger) {
        // The job needs a connected network, of any kind.
        val constraints = Constraints.Builder().run {
            setRequiredNetworkType(NetworkType.CONNECTED)
            build()
        }

        // The strategy is always DEFAULT here, so only the trigger changes from call to call.
        val inputData = workDataOf(
            "key_send_strategy" to SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT.key,
            "key_trigger" to trigger.key
        )
        val workRequest = OneTimeWorkRequestBuilder<SyncHistoryDailyGoalIntradaysWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()

        // REPLACE cancels any unfinished job with this name before queuing the new one. Repeated
        // calls therefore keep a single pending sync, which carries the latest trigger.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "sync_daily_goal_intradays",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }
}
