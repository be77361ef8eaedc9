/*
 * Maps exceptions to AppError subtypes and tells whether an AppError stems from a connection
 * failure.
 */
package tech.torravel.walkfit.core.extensions

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.NoNetworkError
import tech.torravel.fitapps_core.data.OtherError
import tech.torravel.fitapps_core.data.TimeoutError

/**
 * Socket timeouts become TimeoutError, unknown hosts become NoNetworkError, and any other
 * exception is wrapped as OtherError.
 */
fun Exception.toAppError(): AppError {
    return when (this) {
        is SocketTimeoutException -> TimeoutError(this)
        is UnknownHostException -> NoNetworkError(this)
        else -> OtherError(this)
    }
}

/**
 * True only for the two types toAppError builds from connection exceptions.
 */
val AppError.isConnectionError: Boolean
    get() = this is TimeoutError || this is NoNetworkError
