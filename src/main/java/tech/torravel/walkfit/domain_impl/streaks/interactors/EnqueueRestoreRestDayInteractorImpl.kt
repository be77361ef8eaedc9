/*
 * Schedules one background job that restores rest days over a date range, passing both dates to
 * RestoreRestDaysWorker once the delay has passed and a network connection is available. The job
 * is unique by name, so a new call replaces any pending one.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueRestoreRestDayInteractor
import tech.torravel.walkfit.domain_impl.streaks.workers.RestoreRestDaysWorker

@Bound
class EnqueueRestoreRestDayInteractorImpl @Inject constructor(
    @param:ApplicationContext val context: Context,
) : EnqueueRestoreRestDayInteractor {
    override fun enqueue(startDate: LocalDate, endDate: LocalDate, startDelay: Duration) {
        val requestConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Dates travel as LocalDate.toString() text (yyyy-MM-dd) under the keys start_date and
        // end_date, and the worker has to read those same keys.
        val input = workDataOf(
            "start_date" to startDate.toString(),
            "end_date" to endDate.toString()
        )

        // Retries back off exponentially from a one-hour base, so waits grow roughly 1h, 2h, 4h,
        // capped by WorkManager's maximum backoff.
        val request = OneTimeWorkRequestBuilder<RestoreRestDaysWorker>()
            .setConstraints(requestConstraints)
            .setInputData(input)
            .setInitialDelay(startDelay)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.HOURS
            )
            .build()

        // REPLACE cancels a pending or running job with this name, so only the latest range and
        // delay take effect.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "restore_rest_days_worker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
