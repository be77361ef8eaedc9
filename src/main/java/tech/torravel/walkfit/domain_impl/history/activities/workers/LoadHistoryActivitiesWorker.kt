/*
 * Runs the history-activities load interactor as a WorkManager job. Any Exception it throws is
 * logged and turned into a failure result whose output data carries an error-type key under
 * "error_type". Timeouts and unknown hosts get their own error types, and every other exception
 * maps to OTHER.
 */
package tech.torravel.walkfit.domain_impl.history.activities.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.common.models.tools.ErrorType
import tech.torravel.walkfit.core.worker.BaseCoroutineWorker
import tech.torravel.walkfit.domain.history.activities.interactors.api.load.LoadHistoryActivitiesInteractor

@HiltWorker
internal class LoadHistoryActivitiesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val loadHistoryActivityInteractor: LoadHistoryActivitiesInteractor
) : BaseCoroutineWorker(appContext, params) {

    override suspend fun execute(): Result {
        return try {
            // The interactor is called through its invoke operator, and a normal return counts as
            // success.
            loadHistoryActivityInteractor()
            Result.success()
        } catch (t: Exception) {
            GlobalExceptionLogger.log(t)
            // A SocketTimeoutException gives TIMEOUT, an UnknownHostException gives NO_NETWORK,
            // and anything else gives OTHER.
            val errorType = when (t) {
                is SocketTimeoutException -> ErrorType.TIMEOUT
                is UnknownHostException -> ErrorType.NO_NETWORK
                else -> ErrorType.OTHER
            }
            // Whoever reads this failure's output data must look under the "error_type" key.
            val errorData = Data.Builder()
                .putString("error_type", errorType.key)
                .build()
            Result.failure(errorData)
        }
    }

    companion object
}
