/*
 * Runs the award load as background work by calling LoadAwardsInteractor inside withRetry. The
 * worker reports success once the interactor returns; repeat attempts and failure handling come
 * from withRetry and BaseCoroutineWorker.
 */
package tech.torravel.walkfit.domain_impl.awards.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.awards.interactors.LoadAwardsInteractor

@HiltWorker
class LoadAwardsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val loadAwardsInteractor: LoadAwardsInteractor,
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        // The interactor takes no input, so each attempt repeats the same call.
        return withRetry(maxAttempts = 3) {
            loadAwardsInteractor.loadAwards()
            Result.success()
        }
    }

    companion object
}
