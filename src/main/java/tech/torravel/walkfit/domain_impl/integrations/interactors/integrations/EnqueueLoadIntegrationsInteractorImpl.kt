/*
 * Schedules LoadIntegrationsWorker as one-time WorkManager work under the unique name
 * "load_integrations". The work waits until a network connection is available. enqueue only builds
 * and submits the request, and the loading itself runs later in the worker.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.torravel.walkfit.domain.integrations.interactors.integrations.EnqueueLoadIntegrationsInteractor
import tech.torravel.walkfit.domain_impl.integrations.worker.LoadIntegrationsWorker

@Bound
class EnqueueLoadIntegrationsInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueLoadIntegrationsInteractor {

    override fun enqueue() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Exponential backoff from one minute applies when the worker asks to retry, so waits grow
        // to about 1, 2 and then 4 minutes, up to WorkManager's cap.
        val workRequest = OneTimeWorkRequestBuilder<LoadIntegrationsWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                1,
                TimeUnit.MINUTES
            )
            .build()

        // REPLACE cancels any pending or running work with the same name, so repeated calls
        // restart the load instead of stacking copies.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            "load_integrations",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }
}
