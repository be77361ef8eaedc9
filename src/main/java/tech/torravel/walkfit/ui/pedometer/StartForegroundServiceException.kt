/*
 * Unchecked exception that carries an optional message and an optional underlying cause.
 */
package tech.torravel.walkfit.ui.pedometer

class StartForegroundServiceException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
