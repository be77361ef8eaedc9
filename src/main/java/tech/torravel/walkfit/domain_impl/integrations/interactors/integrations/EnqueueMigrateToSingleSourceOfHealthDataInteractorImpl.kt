/*
 * Schedules MigrateToSingleSourceOfHealthDataWorker as unique one-time WorkManager work that needs
 * a connected network. While one migration is pending or running, further calls to invoke add no
 * second one.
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
import tech.torravel.walkfit.domain.integrations.interactors.integrations.EnqueueMigrateToSingleSourceOfHealthDataInteractor
import tech.torravel.walkfit.domain_impl.integrations.worker.MigrateToSingleSourceOfHealthDataWorker

@Bound
class EnqueueMigrateToSingleSourceOfHealthDataInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : EnqueueMigrateToSingleSourceOfHealthDataInteractor {

    override fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Retries back off exponentially from five minutes, for example 5, 10 and then 20 minutes,
        // capped by WorkManager's maximum backoff.
        val workRequest = OneTimeWorkRequestBuilder<MigrateToSingleSourceOfHealthDataWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
            .build()

        // KEEP leaves a pending or running migration untouched and drops this new request, unlike
        // the REPLACE policy used when loading integrations.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            "migrate_to_single_source_health_data",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }
}
