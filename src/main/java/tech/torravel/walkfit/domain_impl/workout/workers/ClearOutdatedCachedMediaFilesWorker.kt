/*
 * Runs as a Hilt-injected WorkManager job that asks the interactor to clear outdated cached media
 * files and then reports success.
 */
package tech.torravel.walkfit.domain_impl.workout.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.workout.interactors.workout.ClearOutdatedCachedMediaFilesInteractor

@HiltWorker
internal class ClearOutdatedCachedMediaFilesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val interactor: ClearOutdatedCachedMediaFilesInteractor,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * Unlike the other workers, this execute has no withRetry wrapper, so an exception from the
     * interactor leaves the method before Result.success().
     */
    override suspend fun execute(): Result {
        interactor.clearOutdatedCachedMediaFiles()

        return Result.success()
    }

    companion object
}
