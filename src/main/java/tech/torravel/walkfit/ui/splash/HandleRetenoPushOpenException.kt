/*
 * Runtime exception wrapping a failed push-open handling step with its cause.
 */
package tech.torravel.walkfit.ui.splash

internal class HandleRetenoPushOpenException(
    failedCompletion: String,
    cause: Throwable,
) : RuntimeException(
    failedCompletion,
    cause,
)
