package tech.torravel.walkfit.domain.workout.interactors.training_plan

import androidx.work.Operation
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority

/**
 * Declares a non-suspending invoke that takes a priority and a retry flag and returns a
 * WorkManager Operation, which callers can observe for its state.
 */
interface EnqueueSyncTrainingPlansWorkerInteractor {
    operator fun invoke(
        priority: SyncTrainingPlansRequestPriority,
        withRetry: Boolean,
    ): Operation
}
