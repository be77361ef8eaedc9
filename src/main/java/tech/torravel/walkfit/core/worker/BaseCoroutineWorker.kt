package tech.torravel.walkfit.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellationException
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

/**
 * Base of the app's background jobs: runs [execute]; an exception that escapes it is logged and
 * ends the work as failed.
 */
abstract class BaseCoroutineWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    abstract suspend fun execute(): Result

    override suspend fun doWork(): Result = try {
        execute()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        GlobalExceptionLogger.log(e)
        Result.failure()
    }
}
