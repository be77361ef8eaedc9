/*
 * Worker enqueued by DataLayerListenerService for each changed watch health-data item. It reads
 * the update ID from its input data and hands it to the interactor that adds those points to
 * intraday data. Hilt supplies the interactor, and WorkManager supplies the context and
 * parameters.
 */
package tech.torravel.walkfit.domain_impl.wear.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.extensions.withRetry
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.wear.interactors.AddWatchHealthDataPointsToIntradayInteractor

@HiltWorker
class AddWatchHealthDataPointsWorker @AssistedInject constructor(
    private val addWatchHealthDataPointsToIntradayInteractor: AddWatchHealthDataPointsToIntradayInteractor,
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
) : BaseCoroutineWorker(appContext, params) {

    /**
     * The whole body runs inside withRetry with maxAttempts = 3, and the block's value becomes the
     * worker's Result.
     */
    override suspend fun execute(): Result = withRetry(maxAttempts = 3) {
        // Without an ID the lambda returns failure at once and never calls the interactor.
        val updateId = inputData.getString(UPDATE_ID) ?: return@withRetry Result.failure()
        addWatchHealthDataPointsToIntradayInteractor.addHealthDataPoints(updateId)

        // Success is reported only after addHealthDataPoints returns without throwing.
        Result.success()
    }

    internal companion object {
        /**
         * The input-data key that DataLayerListenerService writes the update ID under; both sides
         * must use this constant.
         */
        const val UPDATE_ID = "update_id"
    }
}
