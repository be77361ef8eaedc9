/*
 * Schedules one run of LoadDailyGoalsWorker through WorkManager. The call's arguments become the
 * worker's input data, and the run waits for a connected network. Retries back off linearly from
 * 15 minutes. A unique name built from the date and sort order lets a new request replace a
 * pending one for the same pair.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueLoadDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.workers.LoadDailyGoalsWorker
import tech.torravel.walkfit.models.other.Order

@Bound
class EnqueueLoadDailyGoalsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueLoadDailyGoalsInteractor {

    override fun enqueueLoad(
        date: LocalDate?,
        sortOrder: Order,
        processDailyGoals: Boolean,
        trigger: String,
    ) {
        // A null date is stored as a null "start_since" value. The sort order is passed by its
        // key, while the unique name below uses its string form.
        val data = workDataOf(
            "start_since" to date?.toString(),
            "sort_order" to sortOrder.key,
            "process_daily_goals" to processDailyGoals,
            "trigger" to trigger
        )
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(LoadDailyGoalsWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.LINEAR, DEFAULT_BACKOFF_DELAY_MINUTES, TimeUnit.MINUTES)
            .build()
        WorkManagerImpl.getInstance(context)
            .enqueueUniqueWork("$UNIQUE_WORK_NAME_PREFIX${date}_$sortOrder", ExistingWorkPolicy.REPLACE, request)
    }

    private companion object {
        private const val UNIQUE_WORK_NAME_PREFIX = "sync_daily_goals_"
        private const val DEFAULT_BACKOFF_DELAY_MINUTES = 15L
    }
}
