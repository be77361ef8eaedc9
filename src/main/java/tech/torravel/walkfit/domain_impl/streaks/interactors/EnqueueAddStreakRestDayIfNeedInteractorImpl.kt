/*
 * Schedules a one-off run of AddStreakRestDayIfNeedIWorker through WorkManager under one fixed
 * unique name, so at most one such job is queued at a time.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.streaks.interactors.EnqueueAddStreakRestDayIfNeedInteractor
import tech.torravel.walkfit.domain_impl.streaks.workers.AddStreakRestDayIfNeedIWorker

@Bound
class EnqueueAddStreakRestDayIfNeedInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueAddStreakRestDayIfNeedInteractor {
    override fun invoke() {
        // No constraints are set, so the worker can run as soon as WorkManager allows. Failed
        // attempts retry with exponential backoff starting at one hour and doubling (1h, 2h, 4h).
        val request = OneTimeWorkRequest.Builder(AddStreakRestDayIfNeedIWorker::class.java)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1L,
                TimeUnit.HOURS,
            )
            .build()
        // REPLACE cancels any pending or running job with this name before enqueuing the new one,
        // so repeated calls restart the job instead of stacking copies.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            ADD_REST_DAY_UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    private companion object {
        private const val ADD_REST_DAY_UNIQUE_WORK_NAME = "add_rest_day_if_need_worker"
    }
}
