/*
 * Keeps background Google Fit sync work in line with whether the Google Fit client is connected
 * and a connection is wanted. Both conditions are merged into one boolean state flow, which two
 * coroutines in the caller's scope watch. The first schedules periodic sync while the state is
 * true and cancels all sync work when it turns false. The second enqueues one extra one-time sync
 * when the state turns true, provided the activities flow has emitted at least once.
 */
package tech.torravel.walkfit.ui.pedometer

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import tech.torravel.walkfit.workers.SyncGoogleFitWorker
import tech.torravel.walkfit.workers.WorkerName

class ObserveDataFromGoogleFit(
    private val observer: ActivitySourcesObserver,
    private val needConnectToGoogleFitFlow: Flow<Boolean>,
) {

    /**
     * Only the second job is returned, so cancelling it stops just the one-time trigger. The
     * periodic scheduling coroutine ends only when the scope is cancelled.
     */
    suspend fun observe(scope: CoroutineScope): Job {
        // The state is true only when both inputs are true. For example, connected but not needed
        // gives false, so the work is cancelled; distinctUntilChanged stops repeated values from
        // re-enqueueing or re-cancelling.
        val googleFitStateFlow = observer.googleFitClient.connectionState
            .combine(needConnectToGoogleFitFlow) { isConnected, activeActivities ->
                isConnected && activeActivities
            }
            .distinctUntilChanged()

        // Schedules the periodic sync while connected, cancels all sync work otherwise
        scope.launch {
            googleFitStateFlow.collect { isConnected ->
                currentCoroutineContext().ensureActive()
                val context = observer.context
                if (isConnected) {
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val periodicRequest = PeriodicWorkRequest.Builder(
                        SyncGoogleFitWorker::class.java,
                        15L,
                        TimeUnit.MINUTES,
                    ).setConstraints(constraints).build()

                    // REPLACE swaps any existing 15-minute schedule under this name for the new
                    // request each time the state becomes true.
                    WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
                        WorkerName.SYNC_GOOGLE_FIT_WORKER_PERIOD.key,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        periodicRequest,
                    )
                } else {
                    // Both unique names are cancelled, so a pending one-time sync is dropped as
                    // well.
                    val workManager = WorkManagerImpl.getInstance(context)
                    workManager.cancelUniqueWork(WorkerName.SYNC_GOOGLE_FIT_WORKER_PERIOD.key)
                    workManager.cancelUniqueWork(WorkerName.SYNC_GOOGLE_FIT_WORKER_ONE_TIME.key)
                }
            }
        }
        // Later activity emissions repeat the same boolean and are dropped by
        // distinctUntilChanged, so only a change to true passes the filter. retry re-subscribes
        // after any upstream error, which can emit true again.
        val activityFlow = googleFitStateFlow
            .combine(
                flow = observer.activeActivitiesListener.isAnyActivityActive,
                transform = { isConnected, _ -> isConnected },
            )
            .distinctUntilChanged()
            .filter { isActiveSource -> isActiveSource }
            .retry { true }

        return scope.launch {
            activityFlow.collect {
                currentCoroutineContext().ensureActive()
                val context = observer.context
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workerRequest = OneTimeWorkRequest.Builder(SyncGoogleFitWorker::class.java)
                    .setConstraints(constraints)
                    .build()

                // REPLACE cancels any pending one-time sync under this name before enqueueing the
                // new one.
                WorkManagerImpl.getInstance(context).enqueueUniqueWork(
                    WorkerName.SYNC_GOOGLE_FIT_WORKER_ONE_TIME.key,
                    ExistingWorkPolicy.REPLACE,
                    workerRequest,
                )
            }
        }
    }
}
