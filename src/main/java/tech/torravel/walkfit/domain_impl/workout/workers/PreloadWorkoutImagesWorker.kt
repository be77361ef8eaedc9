/*
 * Background job that Hilt builds with the context and parameters WorkManager supplies. It runs
 * the image-preload interactor once and then reports success.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.PreloadWorkoutImagesInteractor

@HiltWorker
class PreloadWorkoutImagesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val preloadWorkoutImagesInteractor: PreloadWorkoutImagesInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Any value the interactor returns is ignored, so success is reported whenever the call
        // returns without throwing.
        preloadWorkoutImagesInteractor()
        return Result.success()
    }
}
