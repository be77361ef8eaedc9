/*
 * Enqueues a one-time WorkManager job that runs RandomiseDefaultRemindersWorker under the unique
 * name randomise_default_reminders.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueRandomiseDefaultRemindersInteractor
import tech.torravel.walkfit.domain_impl.reminder.workers.RandomiseDefaultRemindersWorker

@Bound
class EnqueueRandomiseDefaultRemindersInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueRandomiseDefaultRemindersInteractor {

    override fun invoke() {
        // No constraints are set, so the job may start as soon as WorkManager allows. On retry,
        // the exponential backoff starts at 15 minutes and doubles each attempt: 15, 30, 60
        // minutes and so on.
        val workRequest = OneTimeWorkRequestBuilder<RandomiseDefaultRemindersWorker>()
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.MINUTES)
            .build()

        // REPLACE cancels any pending or running job with the same name before this one is
        // enqueued, so repeated calls leave at most one randomise job.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "randomise_default_reminders",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
