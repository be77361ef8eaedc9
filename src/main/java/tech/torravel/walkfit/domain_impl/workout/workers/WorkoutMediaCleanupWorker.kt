/*
 * Background job that Hilt creates with WorkManager's context and parameters. It runs the workout
 * media cleanup interactor once and then reports success.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.workout.WorkoutMediaCleanupInteractor

@HiltWorker
class WorkoutMediaCleanupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val workoutMediaCleanupInteractor: WorkoutMediaCleanupInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Nothing this call produces is inspected, so success is reported whenever it returns
        // without throwing.
        workoutMediaCleanupInteractor.cleanupWorkoutMedia()
        return Result.success()
    }
}
