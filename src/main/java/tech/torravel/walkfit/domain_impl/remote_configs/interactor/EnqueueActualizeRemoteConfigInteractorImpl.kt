/*
 * Queues remote config refreshes through WorkManager, either once or daily, each run done by
 * ActualizeRemoteConfigsWorker. The daily and one-off modes use different unique work names, so
 * neither replaces nor blocks the other. The daily job first runs around 01:30 the next day and
 * has no network constraint, while the one-off run waits for a connection.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.interactor

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import tech.torravel.fitapps_core.extention.toMillis
import tech.torravel.walkfit.domain.remote_configs.interactor.EnqueueActualizeRemoteConfigInteractor
import tech.torravel.walkfit.domain_impl.remote_configs.workers.ActualizeRemoteConfigsWorker
import javax.inject.Inject

@Bound
internal class EnqueueActualizeRemoteConfigInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueActualizeRemoteConfigInteractor {

    override operator fun invoke(isPeriodic: Boolean) {
        if (isPeriodic) {
            // Only the hour and minute are replaced, so seconds carry over: a call at 22:00:15
            // targets 01:30:15 tomorrow. Because the day advances first, the target is always
            // later than now.
            val nextDayStartTime = LocalDateTime.now()
                .plusDays(1)
                .withHour(1)
                .withMinute(30)

            val delay = nextDayStartTime.toMillis() - System.currentTimeMillis()

            // A one-day period with a one-hour flex window lets each run fall within the last hour
            // of its daily period.
            val request = PeriodicWorkRequest.Builder(
                ActualizeRemoteConfigsWorker::class.java,
                Duration.ofDays(1),
                Duration.ofHours(1)
            )
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()

            // KEEP leaves an already scheduled daily job in place, so repeated calls do not reset
            // its initial delay.
            WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
                "actualize_remote_configs_periodic",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        } else {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(ActualizeRemoteConfigsWorker::class.java)
                .setConstraints(constraints)
                .build()

            // REPLACE cancels any queued one-off refresh and enqueues this request instead.
            WorkManagerImpl.getInstance(context).enqueueUniqueWork(
                "actualize_remote_configs",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }
}
