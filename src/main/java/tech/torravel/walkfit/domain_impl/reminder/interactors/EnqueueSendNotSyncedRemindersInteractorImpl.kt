/*
 * Enqueues SendNotSyncedRemindersWorker as a unique one-time job named sync_reminders. The job
 * waits for a connected network and may be given an initial delay.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueSendNotSyncedRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.workers.SendNotSyncedRemindersWorker

@Bound
class EnqueueSendNotSyncedRemindersInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueSendNotSyncedRemindersInteractor {

    override fun enqueue(withDelay: Boolean) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<SendNotSyncedRemindersWorker>()
            .setConstraints(constraints)
            .apply {
                // When withDelay is true, the job waits at least 10 minutes before it may run;
                // when it is false, it may start as soon as a network is connected.
                if (withDelay) setInitialDelay(10, TimeUnit.MINUTES)
            }
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.HOURS)
            .build()

        // REPLACE drops any earlier queued or running sync, so a delayed request can replace an
        // immediate one and the reverse; failed runs retry with exponential backoff that starts at
        // 1 hour.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "sync_reminders",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
