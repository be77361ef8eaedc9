/*
 * Unchecked exception that carries an optional message and an optional underlying cause.
 */
package tech.torravel.walkfit.ui.pedometer

class ChangeToLocationServiceException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
