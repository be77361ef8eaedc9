/*
 * Schedules a one-shot background job that creates the default reminders, once the view model's
 * current job has finished.
 */
package tech.torravel.walkfit.ui.main

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import tech.torravel.walkfit.domain_impl.reminder.workers.CreateDefaultRemindersWorker

internal suspend fun MainViewModel.enqueueDefaultReminders() {
    // Wait for the running job to finish before scheduling the reminders
    if (launchedJob?.isActive == true) {
        launchedJob?.join()
    }

    // Failed runs are retried after one hour at first, with the delay growing exponentially.
    val workRequest = OneTimeWorkRequest.Builder(CreateDefaultRemindersWorker::class.java)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.HOURS)
        .build()

    // REPLACE cancels any earlier request under the same name, so only the latest one runs.
    WorkManagerImpl.getInstance(enqueueCreateDefaultRemindersInteractor.context).enqueueUniqueWork(
        "create_default_reminders",
        ExistingWorkPolicy.REPLACE,
        workRequest,
    )
}
