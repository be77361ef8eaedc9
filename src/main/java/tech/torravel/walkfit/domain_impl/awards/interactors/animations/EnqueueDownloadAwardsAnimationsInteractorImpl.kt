/*
 * Schedules the animation download as a one-time WorkManager job run by
 * DownloadAwardsAnimationsWorker, held back until a network connection exists. A fixed unique name
 * ensures repeated calls chain onto one queue instead of running in parallel.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.awards.interactors.animations.EnqueueDownloadAwardsAnimationsInteractor
import tech.torravel.walkfit.domain_impl.awards.workers.DownloadAwardsAnimationsWorker

@Bound
class EnqueueDownloadAwardsAnimationsInteractorImpl @Inject constructor(
    @ApplicationContext
    private val context: Context
) : EnqueueDownloadAwardsAnimationsInteractor {

    override fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // If the worker asks for a retry, delays start at 10 minutes and grow exponentially.
        val workRequest = OneTimeWorkRequestBuilder<DownloadAwardsAnimationsWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10L,
                TimeUnit.MINUTES
            )
            .build()

        // APPEND_OR_REPLACE queues this request after a pending job of the same name, but replaces
        // the chain if that job already failed or was cancelled.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                /* uniqueWorkName = */ "download_awards_animations_worker",
                /* existingWorkPolicy = */ ExistingWorkPolicy.APPEND_OR_REPLACE,
                /* request = */ workRequest
            )
    }
}
