/*
 * Schedules a one-time WorkManager job that runs SyncTrainingPlansWorker only while a network
 * connection is available. The retry flag and the priority key are passed to the worker as input
 * data. The priority also chooses the base delay for exponential backoff. The returned Operation
 * lets the caller observe when the enqueue completes.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import java.time.Duration
import javax.inject.Inject
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.workout.workers.SyncTrainingPlansWorker

@Bound
class EnqueueSyncTrainingPlansWorkerInteractorImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : EnqueueSyncTrainingPlansWorkerInteractor {

    override operator fun invoke(
        priority: SyncTrainingPlansRequestPriority,
        withRetry: Boolean
    ): Operation {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // These keys must match the keys the worker reads, or it will see default values.
        val data = Data.Builder()
            .putBoolean("with_retry", withRetry)
            .putString("priority", priority.key)
            .build()

        val builder = OneTimeWorkRequest.Builder(SyncTrainingPlansWorker::class.java)
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                when (priority) {
                    // WorkManager doubles this base delay on each retry, up to its cap. For
                    // example, HIGH waits 5, then 10, then 20 minutes.
                    SyncTrainingPlansRequestPriority.HIGH -> Duration.ofMinutes(5)
                    SyncTrainingPlansRequestPriority.MIDDLE -> Duration.ofMinutes(15)
                    SyncTrainingPlansRequestPriority.LOW -> Duration.ofHours(1)
                }
            )

        val workRequest = builder.build()

        // Every request shares one unique name. APPEND_OR_REPLACE chains the new request after
        // pending sync work, or starts a new chain if earlier work failed or was cancelled.
        return WorkManager.getInstance(context).enqueueUniqueWork(
            "sync_training_plans",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest
        )
    }
}
