/*
 * Runtime exception carrying a message and an optional underlying cause.
 */
package tech.torravel.walkfit.ui.splash

internal class LogoutException(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause)
