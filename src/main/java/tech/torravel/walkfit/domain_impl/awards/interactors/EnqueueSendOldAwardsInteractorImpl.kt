/*
 * Schedules a one-shot background job that runs SendOldAwardsWorker once the device has a network
 * connection, and retries it with growing delays that start at one hour.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.awards.interactors.EnqueueSendOldAwardsInteractor
import tech.torravel.walkfit.domain_impl.awards.workers.SendOldAwardsWorker
import java.util.concurrent.TimeUnit

@Bound
internal class EnqueueSendOldAwardsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueSendOldAwardsInteractor {

    override fun invoke() {
        val workRequest = OneTimeWorkRequest.Builder(SendOldAwardsWorker::class.java).apply {
            setConstraints(
                Constraints.Builder().apply {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                }.build()
            )

            // Under WorkManager's exponential policy the one-hour delay doubles on each retry (1h,
            // 2h, 4h…), up to WorkManager's maximum backoff.
            setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.HOURS,
            )
        }.build()

        // REPLACE under the fixed unique name cancels any queued or running send job, so repeated
        // calls leave only one pending job.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "send_old_awards",
                ExistingWorkPolicy.REPLACE,
                workRequest,
            )
    }
}
