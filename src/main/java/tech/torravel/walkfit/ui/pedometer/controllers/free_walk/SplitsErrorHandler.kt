/*
 * Passes any splits failure to GlobalExceptionLogger.a and returns true, whatever the cause.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

internal class SplitsErrorHandler {

    suspend fun handle(cause: Throwable): Boolean {
        GlobalExceptionLogger.log(cause)
        return true
    }
}
