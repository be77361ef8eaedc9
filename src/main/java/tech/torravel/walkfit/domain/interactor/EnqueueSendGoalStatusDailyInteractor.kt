/*
 * Schedules SendGoalStatusDailyWorker through WorkManager in one of two modes. In periodic mode it
 * is a repeating 24-hour job whose first run is near 01:00 tomorrow; otherwise it is a single run
 * aimed at 01:00 today. Each mode uses its own unique work name, so calling enqueue again updates
 * the periodic job or replaces the pending one-time job instead of adding a duplicate. Both modes
 * retry a failed run with linear backoff, starting at one hour.
 */
package tech.torravel.walkfit.domain.interactor

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.workers.SendGoalStatusDailyWorker

class EnqueueSendGoalStatusDailyInteractor(
    private val context: Context,
) {
    fun enqueue(isPeriodic: Boolean) {
        val wm = WorkManager.getInstance(context)

        if (isPeriodic) {
            // Seconds and nanoseconds carry over from now, so a call at 14:37:12 targets 01:00:12
            // tomorrow, and the initial delay set below comes out to about 10 h 23 min.
            val date = LocalDateTime.now().plusDays(1)
                .withHour(1)
                .withMinute(0)

            val constraints = Constraints.Builder()
                .build()

            val periodicWorkRequest = PeriodicWorkRequest
                .Builder(
                    SendGoalStatusDailyWorker::class.java,
                    24, TimeUnit.HOURS
                )
                .setConstraints(constraints)
                .setInitialDelay(Duration.between(LocalDateTime.now(), date))
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1,
                    TimeUnit.HOURS
                )
                .build()

            // UPDATE keeps a periodic job already enqueued under this name and applies this
            // request's settings to it, so repeated calls do not pile up periodic jobs.
            wm.enqueueUniquePeriodicWork(
                PERIODIC_WORK_POSTFIX,
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest
            )
        } else {
            // The target is 01:00 today, so any call after 01:00 gives a negative duration; for
            // example, a call at 14:00 gives about minus 13 hours.
            val inDuration = Duration
                .between(
                    LocalDateTime.now(),
                    LocalDateTime.now()
                        .withHour(1)
                        .withMinute(0)
                )
            val seconds = inDuration.seconds
            // A zero or negative delay is clamped to one second, so a call made after 01:00 runs
            // almost at once instead of waiting until the next night.
            val inTime = if (seconds <= 0 ) 1 else seconds

            val oneTimeWorkRequest = OneTimeWorkRequest
                .Builder(SendGoalStatusDailyWorker::class.java)
                .setInitialDelay(inTime, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1,
                    TimeUnit.HOURS
                )
                .build()

            // REPLACE cancels any pending one-time job with this name before enqueuing the new
            // request.
            wm.enqueueUniqueWork(
                ONETIME_WORK_POSTFIX,
                ExistingWorkPolicy.REPLACE,
                oneTimeWorkRequest
            )
        }
    }

    private companion object {
        const val ONETIME_WORK_POSTFIX = "send_goal_status_daily"
        const val PERIODIC_WORK_POSTFIX = "send_goal_status_daily_periodic"
    }
}
