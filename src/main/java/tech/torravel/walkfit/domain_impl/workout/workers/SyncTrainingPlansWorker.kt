/*
 * Background job that syncs training plans at a priority read from its input data. When the sync
 * reports success, it queues a network-bound image preload job. execute decides whether download
 * runs directly or through withRetry with maxAttempts = 3. download maps the priority string onto
 * an enum value and enqueues the follow-up work.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.training_plan.SyncTrainingPlansInterector
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority

@HiltWorker
class SyncTrainingPlansWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncTrainingPlansInterector: SyncTrainingPlansInterector
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // The flag is read from the raw key map with a safe cast, so a missing key or a
        // non-Boolean value defaults to true. For example, input with no with_retry entry takes
        // the withRetry path.
        val withRetry = (inputData.keyValueMap["with_retry"] as? Boolean) ?: true
        return if (withRetry) withRetry(maxAttempts = 3) { download() } else download()
    }

    private suspend fun download(): Result {
        // A priority string that is absent or matches no enum key falls back to LOW in the lookup
        // below.
        val priority = inputData.getString("priority").orEmpty()
        val syncFinishedSuccessfully = syncTrainingPlansInterector.syncTrainingPlans(
            priority = SyncTrainingPlansRequestPriority.values()
                .find { it.key == priority }
                ?: SyncTrainingPlansRequestPriority.LOW
        )

        if (syncFinishedSuccessfully) {
            // Enqueue preload workout image work
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val preloadWorkoutImageWork = OneTimeWorkRequestBuilder<PreloadWorkoutImagesWorker>()
                .setConstraints(constraints)
                .build()

            // APPEND_OR_REPLACE chains this preload after any pending work under the same unique
            // name. It starts a fresh chain if that earlier work failed or was cancelled.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "preload_workout_images",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                preloadWorkoutImageWork
            )
        }

        // Success is returned even when the sync reports false; in that case only the follow-up
        // preload is skipped.
        return Result.success()
    }
}
