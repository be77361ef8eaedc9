/*
 * Sends the phone's data manager activities from a background job. Hilt injects the interactor,
 * and WorkManager passes in the context and parameters through assisted injection.
 */
package tech.torravel.walkfit.workers.wear

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.interactor.watch.wear.SendDataManagerPhoneActivitiesInteractor

@HiltWorker
class SendDataManagerPhoneActivitiesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendDataManagerPhoneActivitiesInteractor: SendDataManagerPhoneActivitiesInteractor
) : BaseCoroutineWorker(appContext, params) {

    companion object {}

    override suspend fun execute(): Result {
        // The argument is always true here, and exceptions are not caught in this method. The job
        // reports success once the interactor returns.
        sendDataManagerPhoneActivitiesInteractor(true)
        return Result.success()
    }
}
