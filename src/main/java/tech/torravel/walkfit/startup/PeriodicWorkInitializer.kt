/*
 * At startup, a background coroutine checks whether the user is authorized and, only then,
 * enqueues audio track loading and a periodic daily-goal intraday sync. Unauthorized users get
 * neither job on this launch. create returns before the check finishes.
 */
package tech.torravel.walkfit.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.EntryPoints
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.di.entry_points.InteractorsEntryPoint
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.SyncHistoryDailyGoalIntradaysWorker

class PeriodicWorkInitializer : Initializer<Unit> {

    @OptIn(DelicateCoroutinesApi::class)
    override fun create(context: Context) {
        val interactors = EntryPoints.get(context, InteractorsEntryPoint::class.java)
        val isUserAuthorizedInteractor = interactors.isUserAuthorizedInteractor

        GlobalScope.launch {
            if (isUserAuthorizedInteractor.isUserAuthorized()) {
                val enqueuePeriodWorkersInteractor = interactors.enqueuePeriodWorkersInteractor
                enqueuePeriodWorkersInteractor
                    .enqueueLoadAudioTracksInteractor
                    .enqueueLoad(true)

                // Sync daily goal intradays (periodic)
                val workContext = enqueuePeriodWorkersInteractor.enqueuePeriodicSyncInteractor.context
                // The sync runs only while a network connection is available; WorkManager defers
                // it otherwise.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // Tells the worker to use the periodic send strategy and to report the periodic
                // trigger.
                val inputData = workDataOf(
                    "key_send_strategy" to SyncHistoryDailyGoalsInteractor.Strategy.PERIODIC.key,
                    "key_trigger" to SendIntradayTrigger.PERIODIC.key
                )
                // 15 minutes is WorkManager's minimum repeat interval. It also serves as the
                // initial delay, so the first run comes about 15 minutes after enqueueing rather
                // than at launch.
                val duration = 15.minutes.toJavaDuration()
                val request = PeriodicWorkRequest.Builder(SyncHistoryDailyGoalIntradaysWorker::class.java, duration)
                    .setInitialDelay(duration)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
                // KEEP leaves an already enqueued job with this name untouched and drops the new
                // request, so each app start does not reset the schedule or its delay.
                WorkManager.getInstance(workContext).enqueueUniquePeriodicWork(
                    "sync_daily_goal_intradays_periodic",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }
}
