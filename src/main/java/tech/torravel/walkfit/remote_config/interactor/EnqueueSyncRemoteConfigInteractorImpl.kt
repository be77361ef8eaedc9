/*
 * Schedules SyncRemoteConfigsWorker through WorkManager, either as a daily periodic job or as one
 * run that waits for network. Both paths use unique work names, so repeated calls update or
 * replace the pending job rather than adding copies. enqueue exists only on the class, not on the
 * interface, so callers need the concrete type.
 */
package tech.torravel.walkfit.remote_config.interactor

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import tech.torravel.fitapps_core.extention.toMillis
import tech.torravel.walkfit.remote_config.workers.SyncRemoteConfigsWorker
import javax.inject.Inject

@Bound
class EnqueueSyncRemoteConfigInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueSyncRemoteConfigInteractor {
    fun enqueue(isPeriodical: Boolean) {
        // Delay example: called at 14:00, target is 01:30 tomorrow, so delay is 11h30m (41,400,000
        // ms). Called at 00:10, it still waits until 01:30 tomorrow (25h20m). The one-hour flex
        // lets later runs fall within the last hour of each day.
        if (isPeriodical) {
            // First run at 01:30 of the next day, then once a day
            val dailyWorkRequest = PeriodicWorkRequestBuilder<SyncRemoteConfigsWorker>(
                Duration.ofDays(1L),
                Duration.ofHours(1L),
            ).setInitialDelay(
                LocalDateTime.now()
                    .plusDays(1L)
                    .withHour(1)
                    .withMinute(30)
                    .toMillis() - LocalDateTime.now().toMillis(),
                TimeUnit.MILLISECONDS,
            ).build()
            // UPDATE keeps an existing job under this name and applies the new request to it,
            // instead of cancelling it.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "track_feature_flags_periodic",
                ExistingPeriodicWorkPolicy.UPDATE,
                dailyWorkRequest,
            )
        } else {
            // Only the one-time path needs a connected network; the periodic request has no
            // constraints.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<SyncRemoteConfigsWorker>()
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any pending or running job named "track_feature_flags" and queues
            // this one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "track_feature_flags",
                ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest,
            )
        }
    }
}
