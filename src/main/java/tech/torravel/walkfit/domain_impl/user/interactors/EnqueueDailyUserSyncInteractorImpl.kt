/*
 * Schedules a unique periodic WorkManager job that runs SyncUserWorker every day on a
 * connected network, with the first run delayed to early tomorrow at a random time.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextInt
import tech.torravel.walkfit.domain.user.interactors.EnqueueDailyUserSyncInteractor
import tech.torravel.walkfit.domain_impl.user.workers.SyncUserWorker

@Bound
class EnqueueDailyUserSyncInteractorImpl @Inject constructor(@ApplicationContext private val context: Context) :
    EnqueueDailyUserSyncInteractor {

    override fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val tomorrow: LocalDate = LocalDate.now().plusDays(1)
        // A draw of hour 3 and minute 17 gives 03:17 tomorrow, so a call made at 22:00 today
        // yields an initial delay of 5 h 17 min.
        val startAt = tomorrow.atTime(
            Random.nextInt(1..5),
            Random.nextInt(0..59)
        )

        // The period is one day with a one-hour flex window, so each run may happen in the last
        // hour of its period.
        val request = PeriodicWorkRequest.Builder(
            SyncUserWorker::class.java,
            Duration.ofDays(1),
            Duration.ofHours(1)
        )
            .setConstraints(constraints)
            // start delay until tomorrow at a random time between 01:00 and 05:59
            .setInitialDelay(Duration.between(LocalDateTime.now(), startAt))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.HOURS)
            .build()

        // KEEP leaves an already enqueued job untouched, so repeat calls neither reset the
        // schedule nor draw a new random time.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
            TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    private companion object {
        const val TAG = "sync_daily_user"
    }
}
