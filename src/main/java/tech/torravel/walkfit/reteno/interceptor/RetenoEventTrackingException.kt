/*
 * Wraps a failure to track an event to Reteno, keeping its message and cause.
 */
package tech.torravel.walkfit.reteno.interceptor

internal class RetenoEventTrackingException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
