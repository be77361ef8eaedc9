/*
 * Runs the history-activity load as a WorkManager background job and turns its outcome into a work
 * result. Any exception is reported and becomes a failure with no retry. The failure output
 * carries an error key that tells a timeout or missing network apart from other errors.
 */
package tech.torravel.walkfit.workers.history

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import errorreporting.ErrorReporter
import historyload.LoadHistoryActivityInteractor
import tech.torravel.walkfit.core.model.ErrorType as HistoryErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LoadHistoryActivitiesWorker(
    appContext: Context,
    params: WorkerParameters,
    private val loadHistoryActivityInteractor: LoadHistoryActivityInteractor
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            loadHistoryActivityInteractor.execute()
            Result.success()
        } catch (e: Exception) {
            // When onError is null, nothing is reported and the failure result is still returned.
            ErrorReporter.onError?.invoke(e)
            // The output holds one entry, "error_type": SocketTimeoutException maps to TIMEOUT's
            // key, UnknownHostException to NO_NETWORK's, and any other exception to OTHER's.
            Result.failure(
                workDataOf(
                    "error_type" to when (e) {
                        is SocketTimeoutException -> HistoryErrorType.TIMEOUT
                        is UnknownHostException -> HistoryErrorType.NO_NETWORK
                        else -> HistoryErrorType.OTHER
                    }.key
                )
            )
        }
    }
}
