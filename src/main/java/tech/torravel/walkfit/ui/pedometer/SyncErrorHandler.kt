/*
 * Logs the failure globally and always returns true, so a retry predicate using it retries every
 * error.
 */
package tech.torravel.walkfit.ui.pedometer

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

internal class SyncErrorHandler {
    suspend operator fun invoke(error: Throwable): Boolean {
        GlobalExceptionLogger.log(error)
        return true
    }
}
