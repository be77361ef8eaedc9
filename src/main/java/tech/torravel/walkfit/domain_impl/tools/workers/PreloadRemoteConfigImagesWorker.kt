/*
 * Defines a Hilt-created WorkManager job that gets its context and parameters through assisted
 * injection. Each run calls the remote-config image preloading interactor once, then reports
 * success.
 */
package tech.torravel.walkfit.domain_impl.tools.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.tools.interactors.PreloadRemoteConfigImagesInteractor

@HiltWorker
class PreloadRemoteConfigImagesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val preloadRemoteConfigImagesInteractor: PreloadRemoteConfigImagesInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Success is returned only after this call completes, and an exception thrown here
        // propagates out of execute.
        preloadRemoteConfigImagesInteractor.preloadRemoteConfigImages()
        return Result.success()
    }

    companion object
}
