/*
 * Runs the award animation download as background work through DownloadAwardsAnimationsInteractor.
 * The interactor call sits inside withRetry, and the worker reports success once that call
 * returns. Retry behavior and how failures map to a Result come from withRetry and
 * BaseCoroutineWorker.
 */
package tech.torravel.walkfit.domain_impl.awards.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.awards.interactors.animations.DownloadAwardsAnimationsInteractor

@HiltWorker
class DownloadAwardsAnimationsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val downloadAwardsAnimationsInteractor: DownloadAwardsAnimationsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // Ten attempts are allowed here, compared with three in the other award workers.
        return withRetry(maxAttempts = 10) {
            downloadAwardsAnimationsInteractor.downloadAwardsAnimations()
            Result.success()
        }
    }

    companion object
}
